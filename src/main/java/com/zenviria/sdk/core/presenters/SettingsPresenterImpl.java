/*
 * Settings screen presenter that loads the user's data and sends profile updates, converting each
 * UserDataDomain result to a view model with UserDataVMMapper before showing it. updateUser
 * reports progress, success or failure to the view and skips every view call when no view is set,
 * while getUserData only shows the loaded data. The lifecycle methods do nothing.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.presenters.SettingsPresenter;
import com.zenviria.sdk.common.presenters.UserDataVMMapper;
import com.zenviria.sdk.common.presenters.base.AbstractPresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;
import com.zenviria.sdk.core.domain.exceptions.DefaultErrorBundle;
import com.zenviria.sdk.core.domain.interactors.GetUserDataInteractor;
import com.zenviria.sdk.core.domain.interactors.UserUpdateInteractor;

import javax.inject.Inject;

/**
 * SettingsPresenterImpl presenter class
 */
public final class SettingsPresenterImpl extends AbstractPresenter implements SettingsPresenter {

    private UserUpdateInteractor userUpdateInteractor;
    private GetUserDataInteractor getUserDataInteractor;

    /**
     * Null until setView runs; getUserData's result handler reads it without a check, so setView
     * must come first.
     */
    private SettingsPresenter.View view;

    /**
     * Presenter constructor
     * @param userUpdateInteractor user update interactor
     * @param getUserDataInteractor get user data interactor
     */
    @Inject
    public SettingsPresenterImpl(UserUpdateInteractor userUpdateInteractor, GetUserDataInteractor getUserDataInteractor) {
        this.userUpdateInteractor = userUpdateInteractor;
        this.getUserDataInteractor = getUserDataInteractor;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void setView(BaseView v) {
        super.setView(v);
        this.view = (SettingsPresenter.View) v;
    }

    @Override
    public void updateUser(String baseNode, String userEmail, String userName, String userSurname, String userTelephone) {
        // init takes the base node and four profile fields, and its result is executed with a
        // subscriber bound to the same interactor.
        userUpdateInteractor.init(baseNode, userEmail, userName, userSurname, userTelephone).execute(new DefaultSubscriber<UserDataDomain>(userUpdateInteractor) {
            @Override
            public void onCompleted() {
                // The base handler runs first, then progress is hidden if a view is still set.
                super.onCompleted();
                if (view != null) {
                    view.hideProgress();
                }
            }

            @Override
            public void onNext(UserDataDomain userData) {
                super.onNext(userData);
                if (view != null) {
                    // The updated data is shown before success is reported, so the screen already
                    // holds the new values when the success callback runs.
                    view.showUserData(UserDataVMMapper.transform(userData));
                    view.userSuccessfullyUpdated();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (view != null) {
                    // The Throwable is cast to Exception for the error bundle, so an Error that is
                    // not an Exception would throw ClassCastException here.
                    showErrorMessage(new DefaultErrorBundle((Exception) t));
                    view.userFailedToUpdate();
                }
            }
        });
    }

    @Override
    public void getUserData() {
        getUserDataInteractor.execute(new DefaultSubscriber<UserDataDomain>(getUserDataInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(UserDataDomain userData) {
                super.onNext(userData);
                view.showUserData(UserDataVMMapper.transform(userData));
            }

        });
    }
}
