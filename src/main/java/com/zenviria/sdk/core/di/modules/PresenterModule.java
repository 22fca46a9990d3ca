/*
 * Wires the SDK's presenter interfaces into Dagger's dependency graph. Each static @Provides
 * method receives its interactors as parameters that Dagger resolves from other bindings. Two
 * methods also take the analytics object and one takes the Application. Each method passes its
 * dependencies to one concrete presenter class and returns the result under the interface type.
 * Every method except the order one is @Singleton, so within a component with that scope those
 * presenters are built once and shared by every injection site. The companion factory classes
 * reach these methods through static calls such as PresenterModule.provideAuthorizationPresenter.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.presenters.AuthorizationPresenter;
import com.zenviria.sdk.common.presenters.ChangePasswordPresenter;
import com.zenviria.sdk.common.presenters.DashboardPresenter;
import com.zenviria.sdk.common.presenters.HomePresenter;
import com.zenviria.sdk.common.presenters.OrderPresenter;
import com.zenviria.sdk.common.presenters.PrintDocumentsPresenter;
import com.zenviria.sdk.common.presenters.PrintOptionsPresenter;
import com.zenviria.sdk.common.presenters.PrintServicePresenter;
import com.zenviria.sdk.common.presenters.PrintStatusPresenter;
import com.zenviria.sdk.common.presenters.PrinterLocationPresenter;
import com.zenviria.sdk.common.presenters.PrinterPresenter;
import com.zenviria.sdk.common.presenters.SettingsPresenter;
import com.zenviria.sdk.core.domain.interactors.ActivateVoucherInteractor;
import com.zenviria.sdk.core.domain.interactors.CancelUploadInterceptor;
import com.zenviria.sdk.core.domain.interactors.ChangePasswordInteractor;
import com.zenviria.sdk.core.domain.interactors.CheckCodeInteractor;
import com.zenviria.sdk.core.domain.interactors.DeleteDocumentInteractor;
import com.zenviria.sdk.core.domain.interactors.DeleteDocumentsInteractor;
import com.zenviria.sdk.core.domain.interactors.ForgotPasswordInteractor;
import com.zenviria.sdk.core.domain.interactors.GetAdvertsInteractor;
import com.zenviria.sdk.core.domain.interactors.GetLocationsInteractor;
import com.zenviria.sdk.core.domain.interactors.GetOrdersInteractor;
import com.zenviria.sdk.core.domain.interactors.GetPrintPriceInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserAddressInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserAndDocumentsInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserDataInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserDocumentsInteractor;
import com.zenviria.sdk.core.domain.interactors.GoogleSignInInteractor;
import com.zenviria.sdk.core.domain.interactors.IsUserSignedInInteractor;
import com.zenviria.sdk.core.domain.interactors.ObserveDocumentsChangesInteractor;
import com.zenviria.sdk.core.domain.interactors.OrderInteractor;
import com.zenviria.sdk.core.domain.interactors.PrintDocumentInteractor;
import com.zenviria.sdk.core.domain.interactors.PrintServiceTypeInteractor;
import com.zenviria.sdk.core.domain.interactors.PrinterInteractor;
import com.zenviria.sdk.core.domain.interactors.RetryDownloadInterceptor;
import com.zenviria.sdk.core.domain.interactors.RetryUploadInterceptor;
import com.zenviria.sdk.core.domain.interactors.SignInInteractor;
import com.zenviria.sdk.core.domain.interactors.SignOutInteractor;
import com.zenviria.sdk.core.domain.interactors.SignUpInteractor;
import com.zenviria.sdk.core.domain.interactors.SocialSignInInteractor;
import com.zenviria.sdk.core.domain.interactors.UpdateUserAddressInteractor;
import com.zenviria.sdk.core.domain.interactors.UploadDocumentInteractor;
import com.zenviria.sdk.core.domain.interactors.UserUpdateInteractor;
import com.zenviria.sdk.core.presenters.AuthorizationPresenterImpl;
import com.zenviria.sdk.core.presenters.ChangePasswordPresenterImpl;
import com.zenviria.sdk.core.presenters.DashboardPresenterImpl;
import com.zenviria.sdk.core.presenters.HomePresenterImpl;
import com.zenviria.sdk.core.presenters.OrderPresenterImpl;
import com.zenviria.sdk.core.presenters.PrintDocumentsPresenterImpl;
import com.zenviria.sdk.core.presenters.PrintOptionsPresenterImpl;
import com.zenviria.sdk.core.presenters.PrintServicePresenterImpl;
import com.zenviria.sdk.core.presenters.PrinterLocationPresenterImpl;
import com.zenviria.sdk.core.presenters.PrinterPresenterImpl;
import com.zenviria.sdk.core.presenters.PrinterStatusPresenterImpl;
import com.zenviria.sdk.core.presenters.SettingsPresenterImpl;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Every provider method here is static, so Dagger never needs an instance of this module; the
 * factories call the methods directly on the class.
 */
@dagger.Module
public class PresenterModule {

    /**
     * Scoped as a singleton, so every screen that injects AuthorizationPresenter shares one
     * AuthorizationPresenterImpl, and any state it holds carries across them. It must not return
     * null, because the factory wraps the result in a null check that throws.
     */
    @Provides
    @Singleton
    static AuthorizationPresenter provideAuthorizationPresenter(
            SignInInteractor signInInteractor,
            SignUpInteractor signUpInteractor,
            IsUserSignedInInteractor isUserSignedInInteractor,
            SocialSignInInteractor socialSignInInteractor,
            GoogleSignInInteractor googleSignInInteractor,
            UserUpdateInteractor userUpdateInteractor,
            SignOutInteractor signOutInteractor,
            ForgotPasswordInteractor forgotPasswordInteractor,
            CheckCodeInteractor checkCodeInteractor) {
        // Arguments are passed by position, so they must follow the order of
        // AuthorizationPresenterImpl's constructor parameters. Reordering them only compiles if
        // the types still line up.
        return new AuthorizationPresenterImpl(
                signInInteractor, signUpInteractor, isUserSignedInInteractor,
                socialSignInInteractor, googleSignInInteractor, userUpdateInteractor,
                signOutInteractor, forgotPasswordInteractor, checkCodeInteractor);
    }

    /**
     * Takes the analytics object alongside its interactors. SignOutInteractor,
     * IsUserSignedInInteractor and GetUserDataInteractor also feed other presenters in this
     * module. Whether those presenters share one interactor instance depends on how the
     * interactors are bound elsewhere, not on this module.
     */
    @Provides
    @Singleton
    static HomePresenter provideHomePresenter(
            SignOutInteractor signOutInteractor,
            IsUserSignedInInteractor isUserSignedInInteractor,
            GetUserDataInteractor getUserDataInteractor,
            ActivateVoucherInteractor activateVoucherInteractor,
            PrinttAnalytics printtAnalytics) {
        return new HomePresenterImpl(signOutInteractor, isUserSignedInInteractor, getUserDataInteractor, activateVoucherInteractor, printtAnalytics);
    }

    /**
     * The only provider here that needs the Application, so the component must bind Application or
     * this presenter cannot be resolved. The other nine parameters are document, upload, retry,
     * cancel, delete and change-observation interactors.
     */
    @Provides
    @Singleton
    static PrintDocumentsPresenter providePrintDocumentsPresenter(
            Application application,
            GetUserAndDocumentsInteractor getUserAndDocumentsInteractor,
            DeleteDocumentsInteractor deleteDocumentsInteractor,
            DeleteDocumentInteractor deleteDocumentInteractor,
            UploadDocumentInteractor uploadDocumentInteractor,
            RetryUploadInterceptor retryUploadInterceptor,
            RetryDownloadInterceptor retryDownloadInterceptor,
            CancelUploadInterceptor cancelUploadInterceptor,
            ObserveDocumentsChangesInteractor observeDocumentsChangesInteractor,
            GetUserDocumentsInteractor getUserDocumentsInteractor) {
        // The Application goes first, then the interactors in the same order as the parameter list
        // above. Two of them have the same Delete prefix, so keep the singular and plural ones
        // apart when editing.
        return new PrintDocumentsPresenterImpl(
                application, getUserAndDocumentsInteractor,
                deleteDocumentsInteractor,
                deleteDocumentInteractor, uploadDocumentInteractor,
                retryUploadInterceptor, retryDownloadInterceptor, cancelUploadInterceptor,
                observeDocumentsChangesInteractor, getUserDocumentsInteractor);
    }

    /**
     * Single-dependency provider: GetLocationsInteractor is the only collaborator the location
     * presenter receives.
     */
    @Provides
    @Singleton
    static PrinterLocationPresenter providePrinterLocationPresenter(GetLocationsInteractor getLocationsInteractor) {
        return new PrinterLocationPresenterImpl(getLocationsInteractor);
    }

    /**
     * Singleton, like its neighbours, so one PrinterPresenterImpl and its PrinterInteractor live
     * as long as the component.
     */
    @Provides
    @Singleton
    static PrinterPresenter providePrinterPresenter(PrinterInteractor printerInteractor) {
        return new PrinterPresenterImpl(printerInteractor);
    }

    /**
     * Shares UserUpdateInteractor with the authorization presenter and GetUserDataInteractor with
     * the home, dashboard and print options presenters.
     */
    @Provides
    @Singleton
    static SettingsPresenter provideSettingsPresenter(
            UserUpdateInteractor userUpdateInteractor,
            GetUserDataInteractor getUserDataInteractor) {
        return new SettingsPresenterImpl(userUpdateInteractor, getUserDataInteractor);
    }

    /**
     * Like the home presenter, it receives the analytics object directly rather than through an
     * interactor.
     */
    @Provides
    @Singleton
    static ChangePasswordPresenter provideChangePasswordPresenter(
            ChangePasswordInteractor changePasswordInteractor,
            PrinttAnalytics printtAnalytics) {
        return new ChangePasswordPresenterImpl(changePasswordInteractor, printtAnalytics);
    }

    /**
     * Binds the PrintStatusPresenter interface to the class named PrinterStatusPresenterImpl.
     * GetAdvertsInteractor is also passed to the order presenter.
     */
    @Provides
    @Singleton
    static PrintStatusPresenter providePrintStatusPresenter(
            PrintDocumentInteractor printDocumentInteractor,
            GetAdvertsInteractor getAdvertsInteractor) {
        return new PrinterStatusPresenterImpl(printDocumentInteractor, getAdvertsInteractor);
    }

    @Provides
    static OrderPresenter provideOrderPresenter(
            OrderInteractor orderInteractor,
            GetAdvertsInteractor getAdvertsInteractor,
            GetOrdersInteractor getOrdersInteractor) {
        return new OrderPresenterImpl(orderInteractor, getAdvertsInteractor, getOrdersInteractor);
    }

    /**
     * A singleton presenter with GetUserDataInteractor as its only dependency.
     */
    @Provides
    @Singleton
    static DashboardPresenter provideDashboardPresenter(GetUserDataInteractor getUserDataInteractor) {
        return new DashboardPresenterImpl(getUserDataInteractor);
    }

    /**
     * Takes four interactors: a price lookup, user data, and reading and updating the user's
     * address. They are passed to the constructor in this order.
     */
    @Provides
    @Singleton
    static PrintOptionsPresenter providePrintOptionsPresenter(
            GetPrintPriceInteractor getPrintPriceInteractor,
            GetUserDataInteractor getUserDataInteractor,
            GetUserAddressInteractor getUserAddressInteractor,
            UpdateUserAddressInteractor updateUserAddressInteractor
    ) {
        return new PrintOptionsPresenterImpl(getPrintPriceInteractor, getUserDataInteractor, getUserAddressInteractor, updateUserAddressInteractor);
    }

    /**
     * The last singleton binding; PrintServicePresenterImpl gets only the service-type interactor.
     */
    @Provides
    @Singleton
    static PrintServicePresenter providePrintServicePresenter(
            PrintServiceTypeInteractor printServiceTypeInteractor) {
        return new PrintServicePresenterImpl(printServiceTypeInteractor);
    }

}
