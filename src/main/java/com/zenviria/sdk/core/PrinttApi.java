/*
 * Process-wide entry point of the SDK. init creates the single instance once. The constructor
 * stores the Application, builds the Dagger ApplicationComponent and fills the presenter and
 * repository fields from it. Callers then read those through getInstance and the getters. init
 * also sets up Realm, plants a Timber tree that reports to Firebase Crashlytics, and starts
 * Facebook app-event logging.
 */
package com.zenviria.sdk.core;

import android.app.Application;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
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
import com.zenviria.sdk.core.di.components.ApplicationComponent;
import com.zenviria.sdk.core.di.components.DaggerApplicationComponent;
import com.zenviria.sdk.core.di.modules.AppModule;
import com.zenviria.sdk.core.di.modules.DataSourceModule;
import com.zenviria.sdk.core.di.modules.NetModule;
import com.zenviria.sdk.core.di.modules.PresenterModule;
import com.zenviria.sdk.core.di.modules.ThreadModule;

import io.realm.Realm;

import javax.inject.Inject;

import timber.log.Timber;

public final class PrinttApi {

    /**
     * Built lazily by getComponent and kept for the life of the process, so every caller shares
     * one object graph.
     */
    private static ApplicationComponent mComponent;
    /**
     * Stays null until init runs, so getInstance returns null before then.
     */
    private static PrinttApi mInstance;
    /**
     * Static so that the static initComponent can pass it to AppModule. The constructor sets it
     * before any injection happens.
     */
    private static Application app;

    @Inject
    HomePresenter homePresenter;

    @Inject
    AuthorizationPresenter authorizationPresenter;

    @Inject
    DashboardPresenter dashboardPresenter;

    @Inject
    PrintDocumentsPresenter printDocumentsPresenter;

    @Inject
    PrintOptionsPresenter printOptionsPresenter;

    @Inject
    PrinterLocationPresenter printerLocationPresenter;

    @Inject
    PrinterPresenter printerPresenter;

    @Inject
    ChangePasswordPresenter changePasswordPresenter;

    @Inject
    PrintStatusPresenter printStatusPresenter;

    @Inject
    OrderPresenter orderPresenter;

    @Inject
    SettingsPresenter settingsPresenter;

    @Inject
    UserRepository userRepository;

    @Inject
    PrintServicePresenter printServicePresenter;

    @Inject
    PrinttAppApi printtAppApi;

    /**
     * Builds the component on the first call only; later calls return the same one. Call it after
     * init: the first call passes the current app to AppModule, and the component is never
     * rebuilt.
     */
    public static ApplicationComponent getComponent() {
        if (mComponent == null) {
            initComponent();
        }
        return mComponent;
    }

    /**
     * Every module is created with no arguments except AppModule, which gets the stored
     * Application, and NetModule, which gets a fixed base URL for the network layer.
     */
    private static void initComponent() {
        mComponent = DaggerApplicationComponent
                .builder()
                .appModule(new AppModule(app))
                .presenterModule(new PresenterModule())
                .netModule(new NetModule("https://api.printservice.example/v5/api/"))
                .dataSourceModule(new DataSourceModule())
                .threadModule(new ThreadModule())
                .build();
    }

    /**
     * Only the first call has any effect; later calls are ignored, even with a different
     * Application. Realm.init runs before the constructor, which is the step that builds the
     * object graph.
     */
    public static void init(Application application) {
        if (mInstance == null) {
            Realm.init(application);
            mInstance = new PrinttApi(application);

            // Runs only once because of the mInstance guard, so repeated init calls do not plant
            // duplicate Crashlytics trees.
            Timber.plant(new CrashlyticsTree());
            FacebookSdk.sdkInitialize(application);
            AppEventsLogger.activateApp(application);

        }
    }

    public static PrinttApi getInstance() {
        return mInstance;
    }

    /**
     * Order matters here. app must be assigned before injectDependencies, because that call
     * reaches getComponent, which hands app to AppModule.
     */
    private PrinttApi(Application app) {
        PrinttApi.app = app;
        injectDependencies();
    }

    public AuthorizationPresenter getAuthorizationPresenter() {
        return authorizationPresenter;
    }

    public HomePresenter getHomePresenter() {
        return homePresenter;
    }

    public DashboardPresenter getDashboardPresenter() {
        return dashboardPresenter;
    }

    public PrintDocumentsPresenter getPrintDocumentsPresenter() {
        return printDocumentsPresenter;
    }

    public OrderPresenter getOrderPresenter() {
        return orderPresenter;
    }

    private void injectDependencies() {
        getComponent().inject(this);
    }

    public PrintStatusPresenter getPrintStatusPresenter() {
        return printStatusPresenter;
    }

    public PrinterLocationPresenter getPrinterLocationPresenter() {
        return printerLocationPresenter;
    }

    public SettingsPresenter getSettingsPresenter() {
        return settingsPresenter;
    }

    public PrintOptionsPresenter getPrintOptionsPresenter() {
        return printOptionsPresenter;
    }

    public PrintServicePresenter getPrintServicePresenter() {
        return printServicePresenter;
    }

    public UserRepository getUserRepository() {
        return userRepository;
    }

    public ChangePasswordPresenter getChangePasswordPresenter() {
        return changePasswordPresenter;
    }

    public PrinterPresenter getPrinterPresenter() {
        return printerPresenter;
    }

    /**
     * Timber tree that sends log calls at INFO level and above to Crashlytics as recorded
     * exceptions.
     */
    public static class CrashlyticsTree extends Timber.Tree {

        private static final String CRASHLYTICS_KEY_PRIORITY = "priority";
        private static final String CRASHLYTICS_KEY_TAG = "tag";
        private static final String CRASHLYTICS_KEY_MESSAGE = "message";

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {

            // Verbose and debug logs are dropped. For example, Timber.d never reaches Crashlytics,
            // while Timber.w does.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

            // With no throwable, the message is wrapped in a new Exception so it still appears as
            // a report. Its stack trace then points at this method, not at the original caller.
            if (t == null) {
                crashlytics.recordException(new Exception(message));
            } else {
                crashlytics.recordException(t);
            }
        }
    }
}
