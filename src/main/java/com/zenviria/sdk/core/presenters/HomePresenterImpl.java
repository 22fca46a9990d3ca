/*
 * Drives a home view through sign-in checks, voucher activation, user data and sign-out.
 * isUserSignedIn runs a check. Any emitted value starts a voucher activation and then a user data
 * load. A UserNotSignedInException instead makes the view show authorization. An activated voucher
 * is tracked in analytics before the view is told. signOut shows progress, runs the sign-out
 * interactor and reports success or failure to the view. Every callback writes to the view field,
 * so setView must run before any request.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.domain.models.Voucher;
import com.zenviria.sdk.common.exceptions.UserNotSignedInException;
import com.zenviria.sdk.common.presenters.HomePresenter;
import com.zenviria.sdk.common.presenters.UserDataVMMapper;
import com.zenviria.sdk.common.presenters.base.AbstractPresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;
import com.zenviria.sdk.core.domain.exceptions.DefaultErrorBundle;
import com.zenviria.sdk.core.domain.interactors.ActivateVoucherInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserDataInteractor;
import com.zenviria.sdk.core.domain.interactors.IsUserSignedInInteractor;
import com.zenviria.sdk.core.domain.interactors.SignOutInteractor;

import javax.inject.Inject;

public final class HomePresenterImpl extends AbstractPresenter implements HomePresenter {

    private HomePresenter.View view;
    private SignOutInteractor signOutInteractor;
    private IsUserSignedInInteractor isUserSignedInInteractor;
    private GetUserDataInteractor getUserDataInteractor;
    private ActivateVoucherInteractor activateVoucherInteractor;
    private PrinttAnalytics printtAnalytics;

    @Inject
    public HomePresenterImpl(SignOutInteractor signOutInteractor, IsUserSignedInInteractor isUserSignedInInteractor, GetUserDataInteractor getUserDataInteractor, ActivateVoucherInteractor activateVoucherInteractor, PrinttAnalytics printtAnalytics) {
        this.signOutInteractor = signOutInteractor;
        this.isUserSignedInInteractor = isUserSignedInInteractor;
        this.getUserDataInteractor = getUserDataInteractor;
        this.activateVoucherInteractor = activateVoucherInteractor;
        this.printtAnalytics = printtAnalytics;
    }

    @Override
    public void setView(BaseView view) {
        super.setView(view);
        // If the view is not a HomePresenter.View, this cast throws ClassCastException.
        this.view = (HomePresenter.View)view;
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
    public void isUserSignedIn(){
        // The Integer value is never read. Any onNext counts as signed in.
        isUserSignedInInteractor.execute(new DefaultSubscriber<Integer>(isUserSignedInInteractor) {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                // The voucher activation is started before the user data load, and nothing here
                // makes one wait for the other's result.
                tryActivateVoucher();
                setUserData();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors of any other type go only to the base subscriber. The view hears nothing
                // about them.
                if(e instanceof UserNotSignedInException){
                    view.showAuthorization();
                }
            }
        });
    }

    private void tryActivateVoucher() {
        activateVoucherInteractor.execute(new DefaultSubscriber<Voucher>() {
            @Override
            public void onNext(Voucher voucher) {
                super.onNext(voucher);
                // Analytics tracking runs before voucherActivated, so the view's handler sees a
                // voucher that has already been tracked.
                printtAnalytics.trackDiscountVoucherApplied(voucher);
                view.voucherActivated(voucher);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.voucherError(e);
            }
        });
    }

    @Override
    public void signOut() {
        // The progress shown here is hidden on every outcome: completion, a value or an error.
        view.showProgress("" , "Please wait");
        signOutInteractor.execute(new DefaultSubscriber<Integer>(signOutInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }

            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                // With a value followed by completion, hideProgress runs twice, once here and once
                // in onCompleted.
                view.hideProgress();
                view.successfulLogout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                // The error must be an Exception for this cast. It is wrapped in
                // DefaultErrorBundle for the base class's showErrorMessage before failedToLogout
                // is reported.
                showErrorMessage(new DefaultErrorBundle((Exception) e));
                view.failedToLogout();
            }
        });
    }

    /**
     * isUserSignedIn calls this after a signed-in result, and it can also be called directly. Each
     * value is mapped by UserDataVMMapper for the view's showUserData.
     */
    public void setUserData() {
        getUserDataInteractor.execute(new DefaultSubscriber<UserDataDomain>(getUserDataInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(UserDataDomain userDataDomain) {
                super.onNext(userDataDomain);
                view.showUserData(UserDataVMMapper.transform(userDataDomain));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the stack trace is printed and progress is hidden. The view is given no
                // error message.
                e.printStackTrace();
                view.hideProgress();
            }
        });
    }
}
