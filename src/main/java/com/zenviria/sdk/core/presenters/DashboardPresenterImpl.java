/*
 * Loads user data for a dashboard view. getUserData runs the injected interactor, converts each
 * UserDataDomain it emits with UserDataVMMapper and hands the result to the view's
 * delieverUserData. On an error the view's progress is hidden. setView must run before
 * getUserData, because every callback uses the view field it sets. The lifecycle methods pause,
 * stop, destroy and resume do nothing.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.presenters.DashboardPresenter;
import com.zenviria.sdk.common.presenters.UserDataVMMapper;
import com.zenviria.sdk.common.presenters.base.AbstractPresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;
import com.zenviria.sdk.core.domain.interactors.GetUserDataInteractor;

import javax.inject.Inject;

public final class DashboardPresenterImpl extends AbstractPresenter implements DashboardPresenter {

    private final GetUserDataInteractor getUserDataInteractor;

    private DashboardPresenter.View view;

    @Inject
    public DashboardPresenterImpl(GetUserDataInteractor getUserDataInteractor) {
        this.getUserDataInteractor = getUserDataInteractor;
    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void setView(BaseView view) {
        super.setView(view);
        // If the view does not implement DashboardPresenter.View, this cast throws
        // ClassCastException.
        this.view = (DashboardPresenter.View) view;
    }

    @Override
    public void getUserData() {
        // The subscriber is given the interactor. onCompleted only defers to the base class.
        getUserDataInteractor.execute(new DefaultSubscriber<UserDataDomain>(getUserDataInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(UserDataDomain userDataDomain) {
                super.onNext(userDataDomain);
                view.delieverUserData(UserDataVMMapper.transform(userDataDomain));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        });
    }
}
