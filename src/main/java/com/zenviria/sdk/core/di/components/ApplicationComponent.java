/*
 * Declares the application-wide Dagger component, which assembles the listed modules and exposes
 * their objects to code outside the graph. Each no-argument method returns the graph's binding for
 * its type, so callers can reach thread executors, network APIs, caches, repositories, the job
 * queue and the payment client without building them. The inject method fills the injectable
 * members of a PrinttApi instance. Bindings scoped Singleton are created once per component
 * instance, so one kept component is what keeps them shared.
 */
package com.zenviria.sdk.core.di.components;

import android.app.Application;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.cache.DataCache;
import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.NetworkApi;
import com.zenviria.sdk.common.data.network.api.FileDownloadApi;
import com.zenviria.sdk.common.data.network.api.MapApi;
import com.zenviria.sdk.common.data.network.api.OrdersApi;
import com.zenviria.sdk.common.data.network.api.PaymentApi;
import com.zenviria.sdk.common.data.network.api.PrinttAppApi;
import com.zenviria.sdk.common.data.network.api.V2Api;
import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;
import com.zenviria.sdk.common.domain.repository.CollectRepository;
import com.zenviria.sdk.common.domain.repository.DeliveryRepository;
import com.zenviria.sdk.common.domain.repository.DiscountsRepository;
import com.zenviria.sdk.common.domain.repository.MapRepository;
import com.zenviria.sdk.common.domain.repository.SelfServiceRepository;
import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.printer.PrintDocumentsInfrastructure;
import com.zenviria.sdk.common.pusher.PusherManager;
import com.zenviria.sdk.core.PrinttApi;
import com.zenviria.sdk.core.data.jobqueue.JobQueueManager;
import com.zenviria.sdk.core.data.repository.OrdersRepository;
import com.zenviria.sdk.core.data.repository.datasource.UserDataStoreFactory;
import com.zenviria.sdk.core.di.modules.AppModule;
import com.zenviria.sdk.core.di.modules.DataSourceModule;
import com.zenviria.sdk.core.di.modules.InfrastructureModule;
import com.zenviria.sdk.core.di.modules.NetModule;
import com.zenviria.sdk.core.di.modules.PresenterModule;
import com.zenviria.sdk.core.di.modules.ThreadModule;
import com.zenviria.sdk.core.di.modules.ViewModelModule;
import com.zenviria.sdk.core.payment.di.PaymentModule;
import com.stripe.android.Stripe;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * A provider scoped Singleton may only be installed in a component with the same scope, so this
 * annotation has to match the Singleton providers in the modules.
 */
@Singleton
@Component(
        modules = {
                AppModule.class,
                NetModule.class,
                DataSourceModule.class,
                ThreadModule.class,
                PresenterModule.class,
                InfrastructureModule.class,
                ViewModelModule.class,
                PaymentModule.class
        }
)
public interface ApplicationComponent {

    // Several DataSourceModule providers take Application as an argument, so a binding for it must
    // exist in the graph.
    Application application();

    // The Named qualifiers tell the two ThreadExecutor bindings apart. Each string must match the
    // module's qualifier exactly, or the component will not build.
    @Named("main_thread")
    ThreadExecutor mainThreadExecutor();

    @Named("background_thread")
    ThreadExecutor threadExecutor();

    PostExecutionThread postExecutionThread();

    PrinttAppApi printtAppApi();

    // Exposes the same V2Api binding that DataSourceModule passes to the collect and discounts
    // repositories.
    V2Api collectApi();

    OrdersApi ordersApi();

    PaymentApi paymentApi();

    // This is the same factory that UserRepository receives, so stores created through it share
    // the cache, network API and job queue with the rest of the graph.
    UserDataStoreFactory userDataStoreFactory();

    DataCache dataCache();

    UserCache userCache();

    FileDownloadApi fileDownloadApi();

    MapApi mapApi();

    NetworkApi networkApi();

    PrinttAnalytics printtAnalytics();

    JobQueueManager jobQueueManager();

    PusherManager pusherManager();

    PrintDocumentsInfrastructure printDocumentsInfrastructure();

    AuthorizationRepository authorizationRepository();

    UserRepository userRepository();

    MapRepository mapRepository();

    CollectRepository collectRepository();

    DiscountsRepository discountsRepository();

    OrdersRepository ordersRepository();

    SelfServiceRepository selfServiceRepository();

    DeliveryRepository deliveryRepository();

    Stripe stripe();

    // Members injection: the component sets the injectable fields of the given PrinttApi from this
    // graph but does not construct the object.
    void inject(PrinttApi printtApi);

}
