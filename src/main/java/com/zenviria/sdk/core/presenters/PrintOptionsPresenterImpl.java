/*
 * Each request runs one interactor with a DefaultSubscriber bound to it and passes the results to
 * the view held from setView, dropping them while no view is set, so setView must come first.
 * Address loading, saving and pricing report failures through showErrorMessage with a
 * DefaultErrorBundle; user data loading adds no error handling to DefaultSubscriber's. Saving
 * shows progress until the stream ends, and pricing tells the view it is calculating before the
 * request starts.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.domain.models.PrintPriceDomain;
import com.zenviria.sdk.common.domain.models.PrintPriceRequestDomain;
import com.zenviria.sdk.common.domain.models.UserAddressDomain;
import com.zenviria.sdk.common.domain.models.UserAddressRequestDomain;
import com.zenviria.sdk.common.domain.models.UserAddressUpdateDomain;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.presenters.PrintOptionsPresenter;
import com.zenviria.sdk.common.presenters.UserAddressVMMapper;
import com.zenviria.sdk.common.presenters.base.AbstractPresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;
import com.zenviria.sdk.core.domain.exceptions.DefaultErrorBundle;
import com.zenviria.sdk.core.domain.interactors.GetPrintPriceInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserAddressInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserDataInteractor;
import com.zenviria.sdk.core.domain.interactors.UpdateUserAddressInteractor;

import javax.inject.Inject;

/**
 * Print options of an order: the user, the delivery address (read and saved) and the price of
 * the chosen documents and options.
 */
public final class PrintOptionsPresenterImpl extends AbstractPresenter implements PrintOptionsPresenter {

    private final GetPrintPriceInteractor getPrintPriceInteractor;
    private final GetUserDataInteractor getUserDataInteractor;
    private final GetUserAddressInteractor getUserAddressInteractor;
    private final UpdateUserAddressInteractor updateUserAddressInteractor;

    /**
     * The same object the base class gets in setView, kept under the narrower type for the calls
     * specific to this screen.
     */
    private PrintOptionsPresenter.View view;

    @Inject
    public PrintOptionsPresenterImpl(GetPrintPriceInteractor getPrintPriceInteractor, GetUserDataInteractor getUserDataInteractor,
                                     GetUserAddressInteractor getUserAddressInteractor,
                                     UpdateUserAddressInteractor updateUserAddressInteractor) {
        this.getPrintPriceInteractor = getPrintPriceInteractor;
        this.getUserDataInteractor = getUserDataInteractor;
        this.getUserAddressInteractor = getUserAddressInteractor;
        this.updateUserAddressInteractor = updateUserAddressInteractor;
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

    /**
     * The view must implement PrintOptionsPresenter.View as well as BaseView.
     */
    @Override
    public void setView(BaseView v) {
        super.setView(v);
        // super.setView runs first, so the base class holds the view even if this cast then throws
        // ClassCastException.
        this.view = (PrintOptionsPresenter.View) v;
    }

    @Override
    public void getUserData() {
        // Only onNext is overridden, so a failure is handled by DefaultSubscriber alone and shows
        // no message here.
        getUserDataInteractor.execute(new DefaultSubscriber<UserDataDomain>(getUserDataInteractor) {
            @Override
            public void onNext(UserDataDomain userData) {
                if (view != null) {
                    view.setUserData(userData);
                }
            }
        });
    }

    @Override
    public void getUserAddressDetails() {
        getUserAddressInteractor.execute(new DefaultSubscriber<UserAddressDomain>(getUserAddressInteractor) {
            @Override
            public void onNext(UserAddressDomain address) {
                // A user with no saved address yet gets null.
                if (view != null) {
                    view.showUserAddress(UserAddressVMMapper.transform(address));
                }
            }

            @Override
            public void onError(Throwable t) {
                // DefaultSubscriber's own error handling runs before the message is shown.
                super.onError(t);
                // A Throwable that is not an Exception, such as an Error, is wrapped because
                // DefaultErrorBundle holds only Exceptions.
                showErrorMessage(new DefaultErrorBundle(t instanceof Exception ? (Exception) t : new Exception(t)));
            }
        });
    }

    @Override
    public void setUserAddressDetails(UserAddressRequestDomain address) {
        // Progress stays until onCompleted or onError, whichever ends the stream; onNext hands the
        // view the saved address before onCompleted hides the progress.
        showProgress();
        // init gives the interactor the address before execute, so the request carries this
        // address.
        updateUserAddressInteractor.init(address).execute(new DefaultSubscriber<UserAddressUpdateDomain>(updateUserAddressInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgress();
            }

            @Override
            public void onNext(UserAddressUpdateDomain updated) {
                if (view != null) {
                    view.updateUserAddress(UserAddressVMMapper.transform(updated));
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Needed here as well, since after onError the stream never calls onCompleted.
                hideProgress();
                showErrorMessage(new DefaultErrorBundle(t instanceof Exception ? (Exception) t : new Exception(t)));
            }
        });
    }

    @Override
    public void getNewPrice(PrintPriceRequestDomain requestDomain) {
        if (view != null) {
            // If the request fails, only the error message is shown; updatePrintingPrice is not
            // called.
            view.showCalculatingPrice();
        }
        // init replaces the request on the shared interactor before execute, so each call prices
        // the request it was given.
        getPrintPriceInteractor.init(requestDomain).execute(new DefaultSubscriber<PrintPriceDomain>(getPrintPriceInteractor) {
            @Override
            public void onNext(PrintPriceDomain price) {
                if (view != null) {
                    view.updatePrintingPrice(price);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showErrorMessage(new DefaultErrorBundle(t instanceof Exception ? (Exception) t : new Exception(t)));
            }
        });
    }
}
