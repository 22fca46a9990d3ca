/*
 * Fills the fourteen @Inject fields of PrinttApi. Each field has a Provider that is held from
 * construction. injectMembers asks each provider once, in a fixed order, and passes the value to a
 * static per-field setter, which writes the package-private field directly. The static setters can
 * also be called alone to set a single field, and create is a static factory that does the same as
 * the constructor.
 */
package com.zenviria.sdk.core;

import com.zenviria.sdk.common.data.network.api.PrinttAppApi;
import com.zenviria.sdk.common.domain.repository.UserRepository;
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * As a MembersInjector it sets fields on a PrinttApi that already exists and never creates one
 * itself.
 */
public final class PrinttApi_MembersInjector implements MembersInjector<PrinttApi> {
    /**
     * Providers are stored instead of their values, so no dependency is obtained until
     * injectMembers runs. Each later injectMembers call asks every provider again.
     */
    private final Provider<HomePresenter> homePresenterProvider;

    private final Provider<AuthorizationPresenter> authorizationPresenterProvider;

    private final Provider<DashboardPresenter> dashboardPresenterProvider;

    private final Provider<PrintDocumentsPresenter> printDocumentsPresenterProvider;

    private final Provider<PrintOptionsPresenter> printOptionsPresenterProvider;

    private final Provider<PrinterLocationPresenter> printerLocationPresenterProvider;

    private final Provider<PrinterPresenter> printerPresenterProvider;

    private final Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

    private final Provider<PrintStatusPresenter> printStatusPresenterProvider;

    private final Provider<OrderPresenter> orderPresenterProvider;

    private final Provider<SettingsPresenter> settingsPresenterProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<PrintServicePresenter> printServicePresenterProvider;

    private final Provider<PrinttAppApi> printtAppApiProvider;

    /**
     * Parameter order must match the order in which callers pass providers. Every parameter has a
     * distinct Provider type, so passing one in the wrong slot fails to compile instead of
     * assigning the wrong field. Nothing is checked for null here; a null provider shows up only
     * when injectMembers calls get on it.
     */
    public PrinttApi_MembersInjector(Provider<HomePresenter> homePresenterProvider,
                                     Provider<AuthorizationPresenter> authorizationPresenterProvider,
                                     Provider<DashboardPresenter> dashboardPresenterProvider,
                                     Provider<PrintDocumentsPresenter> printDocumentsPresenterProvider,
                                     Provider<PrintOptionsPresenter> printOptionsPresenterProvider,
                                     Provider<PrinterLocationPresenter> printerLocationPresenterProvider,
                                     Provider<PrinterPresenter> printerPresenterProvider,
                                     Provider<ChangePasswordPresenter> changePasswordPresenterProvider,
                                     Provider<PrintStatusPresenter> printStatusPresenterProvider,
                                     Provider<OrderPresenter> orderPresenterProvider,
                                     Provider<SettingsPresenter> settingsPresenterProvider,
                                     Provider<UserRepository> userRepositoryProvider,
                                     Provider<PrintServicePresenter> printServicePresenterProvider,
                                     Provider<PrinttAppApi> printtAppApiProvider) {
        // Each argument is stored exactly as given. Because the fields are final, the set of
        // providers stays fixed for the lifetime of this injector.
        this.homePresenterProvider = homePresenterProvider;
        this.authorizationPresenterProvider = authorizationPresenterProvider;
        this.dashboardPresenterProvider = dashboardPresenterProvider;
        this.printDocumentsPresenterProvider = printDocumentsPresenterProvider;
        this.printOptionsPresenterProvider = printOptionsPresenterProvider;
        this.printerLocationPresenterProvider = printerLocationPresenterProvider;
        this.printerPresenterProvider = printerPresenterProvider;
        this.changePasswordPresenterProvider = changePasswordPresenterProvider;
        this.printStatusPresenterProvider = printStatusPresenterProvider;
        this.orderPresenterProvider = orderPresenterProvider;
        this.settingsPresenterProvider = settingsPresenterProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.printServicePresenterProvider = printServicePresenterProvider;
        this.printtAppApiProvider = printtAppApiProvider;
    }

    /**
     * Static factory that passes its fourteen arguments to the constructor unchanged and in the
     * same order. It returns the result typed as MembersInjector<PrinttApi>.
     */
    public static MembersInjector<PrinttApi> create(Provider<HomePresenter> homePresenterProvider,
                                                    Provider<AuthorizationPresenter> authorizationPresenterProvider,
                                                    Provider<DashboardPresenter> dashboardPresenterProvider,
                                                    Provider<PrintDocumentsPresenter> printDocumentsPresenterProvider,
                                                    Provider<PrintOptionsPresenter> printOptionsPresenterProvider,
                                                    Provider<PrinterLocationPresenter> printerLocationPresenterProvider,
                                                    Provider<PrinterPresenter> printerPresenterProvider,
                                                    Provider<ChangePasswordPresenter> changePasswordPresenterProvider,
                                                    Provider<PrintStatusPresenter> printStatusPresenterProvider,
                                                    Provider<OrderPresenter> orderPresenterProvider,
                                                    Provider<SettingsPresenter> settingsPresenterProvider,
                                                    Provider<UserRepository> userRepositoryProvider,
                                                    Provider<PrintServicePresenter> printServicePresenterProvider,
                                                    Provider<PrinttAppApi> printtAppApiProvider) {
        return new PrinttApi_MembersInjector(homePresenterProvider, authorizationPresenterProvider,
                dashboardPresenterProvider, printDocumentsPresenterProvider,
                printOptionsPresenterProvider, printerLocationPresenterProvider,
                printerPresenterProvider, changePasswordPresenterProvider,
                printStatusPresenterProvider, orderPresenterProvider,
                settingsPresenterProvider, userRepositoryProvider,
                printServicePresenterProvider, printtAppApiProvider);
    }

    /**
     * Asks each provider for a value and assigns it in declaration order, home presenter first and
     * printtAppApi last. If a provider's get throws, the fields already assigned keep their new
     * values and the rest stay as they were. For example, on a fresh instance a failure in the
     * settings provider leaves userRepository, printServicePresenter and printtAppApi null.
     */
    @Override
    public void injectMembers(PrinttApi instance) {
        // Each get call happens once per injectMembers call. Whether it returns a new object or a
        // shared one depends on the binding behind the provider, not on this class.
        injectHomePresenter(instance, homePresenterProvider.get());
        injectAuthorizationPresenter(instance, authorizationPresenterProvider.get());
        injectDashboardPresenter(instance, dashboardPresenterProvider.get());
        injectPrintDocumentsPresenter(instance, printDocumentsPresenterProvider.get());
        injectPrintOptionsPresenter(instance, printOptionsPresenterProvider.get());
        injectPrinterLocationPresenter(instance, printerLocationPresenterProvider.get());
        injectPrinterPresenter(instance, printerPresenterProvider.get());
        injectChangePasswordPresenter(instance, changePasswordPresenterProvider.get());
        injectPrintStatusPresenter(instance, printStatusPresenterProvider.get());
        injectOrderPresenter(instance, orderPresenterProvider.get());
        injectSettingsPresenter(instance, settingsPresenterProvider.get());
        // The repository and the API are not presenters but go through the same path, and the
        // order here follows the field declaration order in PrinttApi.
        injectUserRepository(instance, userRepositoryProvider.get());
        injectPrintServicePresenter(instance, printServicePresenterProvider.get());
        injectPrinttAppApi(instance, printtAppApiProvider.get());
    }

    /**
     * Static, so a field can be set on any PrinttApi without an injector instance. It writes the
     * field directly, which compiles only because this class shares PrinttApi's package and the
     * field is package-private.
     */
    public static void injectHomePresenter(PrinttApi instance, HomePresenter homePresenter) {
        instance.homePresenter = homePresenter;
    }

    public static void injectAuthorizationPresenter(PrinttApi instance,
                                                    AuthorizationPresenter authorizationPresenter) {
        instance.authorizationPresenter = authorizationPresenter;
    }

    public static void injectDashboardPresenter(PrinttApi instance,
                                                DashboardPresenter dashboardPresenter) {
        instance.dashboardPresenter = dashboardPresenter;
    }

    public static void injectPrintDocumentsPresenter(PrinttApi instance,
                                                     PrintDocumentsPresenter printDocumentsPresenter) {
        instance.printDocumentsPresenter = printDocumentsPresenter;
    }

    public static void injectPrintOptionsPresenter(PrinttApi instance,
                                                   PrintOptionsPresenter printOptionsPresenter) {
        instance.printOptionsPresenter = printOptionsPresenter;
    }

    public static void injectPrinterLocationPresenter(PrinttApi instance,
                                                      PrinterLocationPresenter printerLocationPresenter) {
        instance.printerLocationPresenter = printerLocationPresenter;
    }

    public static void injectPrinterPresenter(PrinttApi instance,
                                              PrinterPresenter printerPresenter) {
        instance.printerPresenter = printerPresenter;
    }

    public static void injectChangePasswordPresenter(PrinttApi instance,
                                                     ChangePasswordPresenter changePasswordPresenter) {
        instance.changePasswordPresenter = changePasswordPresenter;
    }

    public static void injectPrintStatusPresenter(PrinttApi instance,
                                                  PrintStatusPresenter printStatusPresenter) {
        instance.printStatusPresenter = printStatusPresenter;
    }

    public static void injectOrderPresenter(PrinttApi instance,
                                            OrderPresenter orderPresenter) {
        instance.orderPresenter = orderPresenter;
    }

    /**
     * A null argument is accepted and simply clears the field; getSettingsPresenter then returns
     * null.
     */
    public static void injectSettingsPresenter(PrinttApi instance, SettingsPresenter settingsPresenter) {
        instance.settingsPresenter = settingsPresenter;
    }

    /**
     * Overwrites whatever repository the instance already holds. Nothing checks for an earlier
     * value, so if it is called twice the last value wins.
     */
    public static void injectUserRepository(PrinttApi instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectPrintServicePresenter(PrinttApi instance,
                                                   PrintServicePresenter printServicePresenter) {
        instance.printServicePresenter = printServicePresenter;
    }

    /**
     * PrinttApi has no getter for this field, so once it is set, only code in this package can
     * read it.
     */
    public static void injectPrinttAppApi(PrinttApi instance, PrinttAppApi printtAppApi) {
        instance.printtAppApi = printtAppApi;
    }
}
