/*
 * Changes the user's password through ChangePasswordInteractor and reports progress and the result
 * to a view. setView must run first to bind the view used by the callbacks. On success the
 * presenter records an analytics event and then tells the view; on failure it shows the error and
 * then tells the view.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.presenters.ChangePasswordPresenter;
import com.zenviria.sdk.common.presenters.base.AbstractPresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;
import com.zenviria.sdk.core.domain.exceptions.DefaultErrorBundle;
import com.zenviria.sdk.core.domain.interactors.ChangePasswordInteractor;

import javax.inject.Inject;

public final class ChangePasswordPresenterImpl extends AbstractPresenter implements ChangePasswordPresenter {

    private View view;
    private ChangePasswordInteractor changePasswordInteractor;
    private PrinttAnalytics printtAnalytics;

    @Inject
    public ChangePasswordPresenterImpl(ChangePasswordInteractor changePasswordInteractor, PrinttAnalytics printtAnalytics) {
        this.changePasswordInteractor = changePasswordInteractor;
        this.printtAnalytics = printtAnalytics;
    }

    @Override
    public void setView(BaseView baseView) {
        super.setView(baseView);
        this.view = (View)baseView;
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        view.showProgress("Change Password","Please wait");

        // init takes the new password first and the old one second, the reverse of this method's
        // parameters.
        changePasswordInteractor.init(newPassword, oldPassword).execute(new DefaultSubscriber<Integer>(changePasswordInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }

            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                // The analytics event is sent with a null argument, before the view is updated.
                printtAnalytics.trackUserResetPassword(null);
                view.hideProgress();
                view.changePasswordSuccessful();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                // The error message is shown before changePasswordFailed is called on the view.
                showErrorMessage(new DefaultErrorBundle((Exception)e));
                view.changePasswordFailed();
            }
        });
    }

    @Override public void resume() { }
    @Override public void pause() { }
    @Override public void stop() { }
    @Override public void destroy() { }
}
