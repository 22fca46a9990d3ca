/*
 * Binds the data layer as singletons within the component: caches, the network API, the job queue,
 * file management and the domain repositories. Most providers are static methods that pass their
 * arguments straight to a constructor, so construction order follows the parameter types. The
 * network API and user cache feed the job queue, those three together with the data cache feed the
 * user data stores, and the orders repository feeds the self-service and delivery repositories.
 * The per-method factory classes call these methods.
 */
package com.zenviria.sdk.core.di.modules;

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
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;
import com.zenviria.sdk.common.domain.repository.CollectRepository;
import com.zenviria.sdk.common.domain.repository.DeliveryRepository;
import com.zenviria.sdk.common.domain.repository.DiscountsRepository;
import com.zenviria.sdk.common.domain.repository.MapRepository;
import com.zenviria.sdk.common.domain.repository.SelfServiceRepository;
import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.domain.repository.datasource.UserDataStore;
import com.zenviria.sdk.common.files.FileManager;
import com.zenviria.sdk.core.cache.DataCacheImpl;
import com.zenviria.sdk.core.data.database.RealmUserCacheImpl;
import com.zenviria.sdk.core.data.jobqueue.JobQueueManager;
import com.zenviria.sdk.core.data.network.RestApi;
import com.zenviria.sdk.core.data.repository.AuthorizationRepositoryImpl;
import com.zenviria.sdk.core.data.repository.CollectRepositoryImpl;
import com.zenviria.sdk.core.data.repository.DeliveryRepositoryImpl;
import com.zenviria.sdk.core.data.repository.DiscountsRepositoryImpl;
import com.zenviria.sdk.core.data.repository.MapRepositoryImpl;
import com.zenviria.sdk.core.data.repository.OrdersRepository;
import com.zenviria.sdk.core.data.repository.PaymentRepository;
import com.zenviria.sdk.core.data.repository.SelfServiceRepositoryImpl;
import com.zenviria.sdk.core.data.repository.UserRepositoryImpl;
import com.zenviria.sdk.core.data.repository.datasource.LocalUserDataStore;
import com.zenviria.sdk.core.data.repository.datasource.UserDataStoreFactory;
import com.zenviria.sdk.core.files.FileManagerImpl;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class DataSourceModule {

    @Provides
    @Singleton
    static DataCache provideDataCache(Application application) {
        return new DataCacheImpl(application);
    }

    /**
     * Provides the single JobQueueManager that the user data stores enqueue into. It receives the
     * application context rather than the Application object.
     */
    @Provides
    @Singleton
    static JobQueueManager providesApplication(Application application, UserCache userCache, NetworkApi networkApi, PrinttAnalytics printtAnalytics) {
        return new JobQueueManager(application.getApplicationContext(), userCache, networkApi, printtAnalytics);
    }

    @Provides
    @Singleton
    static FileManager provideFileManager(Application application) {
        return new FileManagerImpl(application);
    }

    /**
     * NetworkApi is backed by RestApi, which wraps the PrinttAppApi and FileDownloadApi clients;
     * LocalUserDataStore sends its profile and address calls through it.
     */
    @Provides
    @Singleton
    static NetworkApi provideNetworkApi(Application application, PrinttAppApi printtAppApi, FileDownloadApi fileDownloadApi, PrinttAnalytics printtAnalytics) {
        return new RestApi(printtAppApi, application, fileDownloadApi, printtAnalytics);
    }

    /**
     * Takes no arguments, so building the user cache needs nothing else from the graph.
     */
    @Provides
    @Singleton
    static UserCache provideUserCache() {
        return new RealmUserCacheImpl();
    }

    /**
     * Bound under the qualifier local, so it is injected only where Named local is requested and
     * does not clash with the unqualified UserDataStore binding below.
     */
    @Provides
    @Named("local")
    @Singleton
    static UserDataStore provideLocalUserDataStore(NetworkApi networkApi, UserCache userCache, DataCache dataCache, JobQueueManager jobQueueManager) {
        return new LocalUserDataStore(networkApi, userCache, dataCache, jobQueueManager);
    }

    /**
     * Unqualified UserDataStore binding. It builds the same type from the same arguments as the
     * local one, but as a separate singleton instance.
     */
    @Provides
    @Singleton
    static UserDataStore provideRemoteUserDataStore(NetworkApi networkApi, UserCache userCache, DataCache dataCache, JobQueueManager jobQueueManager) {
        return new LocalUserDataStore(networkApi, userCache, dataCache, jobQueueManager);
    }

    @Provides
    @Singleton
    static AuthorizationRepository provideAuthorizationRepository(PrinttAppApi printtAppApi,
                                                                  DataCache dataCache,
                                                                  UserCache userCache,
                                                                  Application context,
                                                                  PrinttAnalytics printtAnalytics) {
        return new AuthorizationRepositoryImpl(printtAppApi, dataCache, userCache, context, printtAnalytics);
    }

    /**
     * UserRepositoryImpl receives the store factory rather than a UserDataStore binding.
     */
    @Provides
    @Singleton
    static UserRepository provideUserRepository(PrinttAppApi printtAppApi, V2Api v2Api, DataCache dataCache, FileManager fileManager, UserDataStoreFactory userDataStoreFactory) {
        return new UserRepositoryImpl(printtAppApi, v2Api, dataCache, fileManager, userDataStoreFactory);
    }

    @Provides
    @Singleton
    static MapRepository provideMapRepository(MapApi mapApi) {
        return new MapRepositoryImpl(mapApi);
    }

    @Provides
    @Singleton
    static CollectRepository provideCollectRepository(V2Api collectApi) {
        return new CollectRepositoryImpl(collectApi);
    }

    /**
     * Collect and discounts both use the V2Api binding; discounts also reads the shared DataCache.
     */
    @Provides
    @Singleton
    static DiscountsRepository provideDiscountsRepository(V2Api collectApi, DataCache dataCache) {
        return new DiscountsRepositoryImpl(collectApi, dataCache);
    }

    /**
     * OrdersRepository is a concrete class bound to itself, and its one scoped instance is passed
     * to both the self-service and delivery repositories below.
     */
    @Provides
    @Singleton
    static OrdersRepository provideOrdersRepository(OrdersApi ordersApi) {
        return new OrdersRepository(ordersApi);
    }

    @Provides
    @Singleton
    static SelfServiceRepository provideSelfServiceRepository(OrdersRepository ordersRepository) {
        return new SelfServiceRepositoryImpl(ordersRepository);
    }

    @Provides
    @Singleton
    static DeliveryRepository provideDeliveryRepository(OrdersRepository ordersRepository) {
        return new DeliveryRepositoryImpl(ordersRepository);
    }

    /**
     * Unlike most bindings here, PaymentRepository has no accessor on ApplicationComponent.
     */
    @Provides
    @Singleton
    static PaymentRepository providePaymentRepository(PaymentApi paymentApi) {
        return new PaymentRepository(paymentApi);
    }

}
