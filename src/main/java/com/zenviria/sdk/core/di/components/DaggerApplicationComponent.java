/*
 * Wires the SDK's object graph from one AppModule. The module supplies the Application, and every
 * other dependency is a javax.inject Provider built in initialize from factory classes that take
 * earlier providers as arguments. Repositories, APIs, caches, executors, infrastructure and
 * presenters are wrapped in Dagger's DoubleCheck, so each is created lazily on its first get() and
 * reused for the life of the component. Interactor providers are left unwrapped and pass through
 * whatever their factories return. Callers obtain a Builder, set the AppModule and call build();
 * only then can the accessors be read or inject(PrinttApi) push presenters, the user repository
 * and the app API into a PrinttApi. OrderPresenter is the exception to shared presenters: it is
 * assembled from newly constructed interactors each time injection runs.
 */
package com.zenviria.sdk.core.di.components;

import android.app.Application;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.analytics.PrinttAnalytics_Factory;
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
import com.zenviria.sdk.common.files.FileManager;
import com.zenviria.sdk.common.order.GetOrdersInfrastructure;
import com.zenviria.sdk.common.order.OrderInfrastructure;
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
import com.zenviria.sdk.common.printer.PrintDocumentsInfrastructure;
import com.zenviria.sdk.common.pusher.PusherManager;
import com.zenviria.sdk.core.PrinttApi;
import com.zenviria.sdk.core.PrinttApi_MembersInjector;
import com.zenviria.sdk.core.data.jobqueue.JobQueueManager;
import com.zenviria.sdk.core.data.repository.OrdersRepository;
import com.zenviria.sdk.core.data.repository.datasource.UserDataStoreFactory;
import com.zenviria.sdk.core.data.repository.datasource.UserDataStoreFactory_Factory;
import com.zenviria.sdk.core.di.modules.AppModule;
import com.zenviria.sdk.core.di.modules.AppModule_ProvidesApplicationFactory;
import com.zenviria.sdk.core.di.modules.DataSourceModule;
import com.zenviria.sdk.core.di.modules.DataSourceModule_ProvideAuthorizationRepositoryFactory;
import com.zenviria.sdk.core.di.modules.DataSourceModule_ProvideCollectRepositoryFactory;
import com.zenviria.sdk.core.di.modules.DataSourceModule_ProvideDataCacheFactory;
import com.zenviria.sdk.core.di.modules.DataSourceModule_ProvideDeliveryRepositoryFactory;
import com.zenviria.sdk.core.di.modules.DataSourceModule_ProvideDiscountsRepositoryFactory;
import com.zenviria.sdk.core.di.modules.DataSourceModule_ProvideFileManagerFactory;
import com.zenviria.sdk.core.di.modules.DataSourceModule_ProvideMapRepositoryFactory;
import com.zenviria.sdk.core.di.modules.DataSourceModule_ProvideNetworkApiFactory;
import com.zenviria.sdk.core.di.modules.DataSourceModule_ProvideOrdersRepositoryFactory;
import com.zenviria.sdk.core.di.modules.DataSourceModule_ProvideSelfServiceRepositoryFactory;
import com.zenviria.sdk.core.di.modules.DataSourceModule_ProvideUserCacheFactory;
import com.zenviria.sdk.core.di.modules.DataSourceModule_ProvideUserRepositoryFactory;
import com.zenviria.sdk.core.di.modules.DataSourceModule_ProvidesApplicationFactory;
import com.zenviria.sdk.core.di.modules.InfrastructureModule;
import com.zenviria.sdk.core.di.modules.InfrastructureModule_ProvideGetOrderIsnfrastructureFactory;
import com.zenviria.sdk.core.di.modules.InfrastructureModule_ProvideOrderInfrastructureFactory;
import com.zenviria.sdk.core.di.modules.InfrastructureModule_ProvidePrintDocumentsInfrastructureFactory;
import com.zenviria.sdk.core.di.modules.InfrastructureModule_ProvidePusherManagerFactory;
import com.zenviria.sdk.core.di.modules.InfrastructureModule_ProvideStripeFactory;
import com.zenviria.sdk.core.di.modules.NetModule;
import com.zenviria.sdk.core.di.modules.NetModule_ProvideCollectApiFactory;
import com.zenviria.sdk.core.di.modules.NetModule_ProvideFileDownloadApiFactory;
import com.zenviria.sdk.core.di.modules.NetModule_ProvideMapApiFactory;
import com.zenviria.sdk.core.di.modules.NetModule_ProvideOrdersApiFactory;
import com.zenviria.sdk.core.di.modules.NetModule_ProvidePaymentApiFactory;
import com.zenviria.sdk.core.di.modules.NetModule_ProvidePrinttAppApiFactory;
import com.zenviria.sdk.core.di.modules.PresenterModule;
import com.zenviria.sdk.core.di.modules.PresenterModule_ProvideAuthorizationPresenterFactory;
import com.zenviria.sdk.core.di.modules.PresenterModule_ProvideChangePasswordPresenterFactory;
import com.zenviria.sdk.core.di.modules.PresenterModule_ProvideDashboardPresenterFactory;
import com.zenviria.sdk.core.di.modules.PresenterModule_ProvideHomePresenterFactory;
import com.zenviria.sdk.core.di.modules.PresenterModule_ProvideOrderPresenterFactory;
import com.zenviria.sdk.core.di.modules.PresenterModule_ProvidePrintDocumentsPresenterFactory;
import com.zenviria.sdk.core.di.modules.PresenterModule_ProvidePrintOptionsPresenterFactory;
import com.zenviria.sdk.core.di.modules.PresenterModule_ProvidePrintServicePresenterFactory;
import com.zenviria.sdk.core.di.modules.PresenterModule_ProvidePrintStatusPresenterFactory;
import com.zenviria.sdk.core.di.modules.PresenterModule_ProvidePrinterLocationPresenterFactory;
import com.zenviria.sdk.core.di.modules.PresenterModule_ProvidePrinterPresenterFactory;
import com.zenviria.sdk.core.di.modules.PresenterModule_ProvideSettingsPresenterFactory;
import com.zenviria.sdk.core.di.modules.ThreadModule;
import com.zenviria.sdk.core.di.modules.ThreadModule_ProvideMainThreadExecutorFactory;
import com.zenviria.sdk.core.di.modules.ThreadModule_ProvidePostExecutionThreadFactory;
import com.zenviria.sdk.core.di.modules.ThreadModule_ProvideThreadExecutorFactory;
import com.zenviria.sdk.core.domain.interactors.ActivateVoucherInteractor;
import com.zenviria.sdk.core.domain.interactors.ActivateVoucherInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.CancelUploadInterceptor;
import com.zenviria.sdk.core.domain.interactors.CancelUploadInterceptor_Factory;
import com.zenviria.sdk.core.domain.interactors.ChangePasswordInteractor;
import com.zenviria.sdk.core.domain.interactors.ChangePasswordInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.CheckCodeInteractor;
import com.zenviria.sdk.core.domain.interactors.CheckCodeInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.DeleteDocumentInteractor;
import com.zenviria.sdk.core.domain.interactors.DeleteDocumentInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.DeleteDocumentsInteractor;
import com.zenviria.sdk.core.domain.interactors.DeleteDocumentsInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.ForgotPasswordInteractor;
import com.zenviria.sdk.core.domain.interactors.ForgotPasswordInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.GetAdvertsInteractor;
import com.zenviria.sdk.core.domain.interactors.GetAdvertsInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.GetLocationsInteractor;
import com.zenviria.sdk.core.domain.interactors.GetLocationsInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.GetOrdersInteractor;
import com.zenviria.sdk.core.domain.interactors.GetPrintPriceInteractor;
import com.zenviria.sdk.core.domain.interactors.GetPrintPriceInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.GetUserAddressInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserAddressInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.GetUserAndDocumentsInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserAndDocumentsInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.GetUserDataInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserDataInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.GetUserDocumentsInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserDocumentsInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.GoogleSignInInteractor;
import com.zenviria.sdk.core.domain.interactors.GoogleSignInInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.IsUserSignedInInteractor;
import com.zenviria.sdk.core.domain.interactors.IsUserSignedInInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.ObserveDocumentsChangesInteractor;
import com.zenviria.sdk.core.domain.interactors.ObserveDocumentsChangesInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.OrderInteractor;
import com.zenviria.sdk.core.domain.interactors.PrintDocumentInteractor;
import com.zenviria.sdk.core.domain.interactors.PrintDocumentInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.PrintServiceTypeInteractor;
import com.zenviria.sdk.core.domain.interactors.PrintServiceTypeInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.PrinterInteractor;
import com.zenviria.sdk.core.domain.interactors.PrinterInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.RetryDownloadInterceptor;
import com.zenviria.sdk.core.domain.interactors.RetryDownloadInterceptor_Factory;
import com.zenviria.sdk.core.domain.interactors.RetryUploadInterceptor;
import com.zenviria.sdk.core.domain.interactors.RetryUploadInterceptor_Factory;
import com.zenviria.sdk.core.domain.interactors.SignInInteractor;
import com.zenviria.sdk.core.domain.interactors.SignInInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.SignOutInteractor;
import com.zenviria.sdk.core.domain.interactors.SignOutInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.SignUpInteractor;
import com.zenviria.sdk.core.domain.interactors.SignUpInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.SocialSignInInteractor;
import com.zenviria.sdk.core.domain.interactors.SocialSignInInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.UpdateUserAddressInteractor;
import com.zenviria.sdk.core.domain.interactors.UpdateUserAddressInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.UploadDocumentInteractor;
import com.zenviria.sdk.core.domain.interactors.UploadDocumentInteractor_Factory;
import com.zenviria.sdk.core.domain.interactors.UserUpdateInteractor;
import com.zenviria.sdk.core.domain.interactors.UserUpdateInteractor_Factory;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent with one Provider field per binding. The fields are assigned
 * once in initialize and never reassigned, so every accessor and every injection reads the same
 * provider chain. The constructor is private, so instances come only from Builder.build().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Root of the graph. Fourteen other bindings in initialize take this provider as input, so the
   * Application handed to AppModule reaches the caches, APIs, analytics, network layer, job queue,
   * Stripe and the print documents presenter.
   */
  private Provider<Application> providesApplicationProvider;

  private Provider<DataCache> provideDataCacheProvider;

  private Provider<PrinttAppApi> providePrinttAppApiProvider;

  private Provider<UserCache> provideUserCacheProvider;

  private Provider<PrinttAnalytics> printtAnalyticsProvider;

  private Provider<AuthorizationRepository> provideAuthorizationRepositoryProvider;

  private Provider<MapApi> provideMapApiProvider;

  private Provider<MapRepository> provideMapRepositoryProvider;

  private Provider<OrdersApi> provideOrdersApiProvider;

  private Provider<OrdersRepository> provideOrdersRepositoryProvider;

  /**
   * Typed V2Api although the field and its accessor speak of a collect API. This one provider
   * feeds the collect repository, the discounts repository and the user repository.
   */
  private Provider<V2Api> provideCollectApiProvider;

  private Provider<CollectRepository> provideCollectRepositoryProvider;

  private Provider<DiscountsRepository> provideDiscountsRepositoryProvider;

  private Provider<SelfServiceRepository> provideSelfServiceRepositoryProvider;

  private Provider<DeliveryRepository> provideDeliveryRepositoryProvider;

  private Provider<PaymentApi> providePaymentApiProvider;

  private Provider<FileDownloadApi> provideFileDownloadApiProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  /**
   * Second provider of the same ThreadExecutor type, told apart from the one above only by its
   * factory. Each interactor below is bound to one or the other, so swapping the two fields would
   * move work between executors without any compile error.
   */
  private Provider<ThreadExecutor> provideMainThreadExecutorProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private Provider<PusherManager> providePusherManagerProvider;

  private Provider<FileManager> provideFileManagerProvider;

  private Provider<NetworkApi> provideNetworkApiProvider;

  /**
   * Shared by the user data store factory and the document change observer interactor. Both are
   * handed this same memoized provider, so they draw on one queue manager.
   */
  private Provider<JobQueueManager> jobQueueManagerProvider;

  private Provider<UserDataStoreFactory> userDataStoreFactoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<PrintDocumentsInfrastructure> providePrintDocumentsInfrastructureProvider;

  /**
   * From here on, interactor fields hold plain factories with no DoubleCheck wrapper, so this
   * component keeps no interactor instance of its own. Caching, if any, is left to each factory.
   */
  private Provider<SignOutInteractor> signOutInteractorProvider;

  private Provider<IsUserSignedInInteractor> isUserSignedInInteractorProvider;

  private Provider<GetUserDataInteractor> getUserDataInteractorProvider;

  private Provider<ActivateVoucherInteractor> activateVoucherInteractorProvider;

  private Provider<HomePresenter> provideHomePresenterProvider;

  private Provider<SignInInteractor> signInInteractorProvider;

  private Provider<SignUpInteractor> signUpInteractorProvider;

  private Provider<SocialSignInInteractor> socialSignInInteractorProvider;

  private Provider<GoogleSignInInteractor> googleSignInInteractorProvider;

  private Provider<UserUpdateInteractor> userUpdateInteractorProvider;

  private Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider;

  private Provider<CheckCodeInteractor> checkCodeInteractorProvider;

  private Provider<AuthorizationPresenter> provideAuthorizationPresenterProvider;

  private Provider<DashboardPresenter> provideDashboardPresenterProvider;

  private Provider<GetUserAndDocumentsInteractor> getUserAndDocumentsInteractorProvider;

  private Provider<DeleteDocumentsInteractor> deleteDocumentsInteractorProvider;

  private Provider<DeleteDocumentInteractor> deleteDocumentInteractorProvider;

  private Provider<UploadDocumentInteractor> uploadDocumentInteractorProvider;

  private Provider<RetryUploadInterceptor> retryUploadInterceptorProvider;

  private Provider<RetryDownloadInterceptor> retryDownloadInterceptorProvider;

  private Provider<CancelUploadInterceptor> cancelUploadInterceptorProvider;

  private Provider<ObserveDocumentsChangesInteractor> observeDocumentsChangesInteractorProvider;

  private Provider<GetUserDocumentsInteractor> getUserDocumentsInteractorProvider;

  private Provider<PrintDocumentsPresenter> providePrintDocumentsPresenterProvider;

  private Provider<GetPrintPriceInteractor> getPrintPriceInteractorProvider;

  private Provider<GetUserAddressInteractor> getUserAddressInteractorProvider;

  private Provider<UpdateUserAddressInteractor> updateUserAddressInteractorProvider;

  private Provider<PrintOptionsPresenter> providePrintOptionsPresenterProvider;

  private Provider<GetLocationsInteractor> getLocationsInteractorProvider;

  private Provider<PrinterLocationPresenter> providePrinterLocationPresenterProvider;

  private Provider<PrinterInteractor> printerInteractorProvider;

  private Provider<PrinterPresenter> providePrinterPresenterProvider;

  private Provider<ChangePasswordInteractor> changePasswordInteractorProvider;

  private Provider<ChangePasswordPresenter> provideChangePasswordPresenterProvider;

  private Provider<PrintDocumentInteractor> printDocumentInteractorProvider;

  private Provider<GetAdvertsInteractor> getAdvertsInteractorProvider;

  private Provider<PrintStatusPresenter> providePrintStatusPresenterProvider;

  private Provider<OrderInfrastructure> provideOrderInfrastructureProvider;

  private Provider<GetOrdersInfrastructure> provideGetOrderIsnfrastructureProvider;

  private Provider<SettingsPresenter> provideSettingsPresenterProvider;

  private Provider<PrintServiceTypeInteractor> printServiceTypeInteractorProvider;

  private Provider<PrintServicePresenter> providePrintServicePresenterProvider;

  /**
   * Declared last but assigned early in initialize, right after the print documents
   * infrastructure. It depends only on the Application provider, so its position among the other
   * assignments does not matter.
   */
  private Provider<Stripe> provideStripeProvider;

  /**
   * The only path here is Builder.build(), which has already rejected a missing AppModule.
   * initialize runs once in this constructor and sets every provider field before any accessor or
   * inject call can reach them.
   */
  private DaggerApplicationComponent(AppModule appModule) {
    initialize(appModule);
  }

  /**
   * Entry point for creating a component: set appModule on the returned Builder, then call
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the OrderInteractor constructor directly on every call, not a cached provider. It pairs
   * the background ThreadExecutor with the shared post-execution thread and the memoized order
   * infrastructure, so only the interactor object itself is new each time.
   */
  private OrderInteractor getOrderInteractor() {
    return new OrderInteractor(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideOrderInfrastructureProvider.get());
  }

  /**
   * Same inputs as getAdvertsInteractorProvider in initialize, but built inline with the
   * constructor: main-thread executor, post-execution thread and user repository. The order
   * presenter therefore gets its own adverts interactor object, separate from whatever the print
   * status presenter's provider supplies.
   */
  private GetAdvertsInteractor getGetAdvertsInteractor() {
    return new GetAdvertsInteractor(provideMainThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideUserRepositoryProvider.get());
  }

  /**
   * Uses the background executor and the memoized GetOrdersInfrastructure held in
   * provideGetOrderIsnfrastructureProvider. Every call yields a new GetOrdersInteractor on top of
   * that shared infrastructure.
   */
  private GetOrdersInteractor getGetOrdersInteractor() {
    return new GetOrdersInteractor(provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideGetOrderIsnfrastructureProvider.get());
  }

  /**
   * Calls the module's static proxy directly with three newly built interactors instead of going
   * through a memoized provider, and nothing here caches the result. Example: injecting two
   * PrinttApi objects hands both the same HomePresenter, while getOrderPresenter runs twice and
   * builds two separate sets of order interactors.
   */
  private OrderPresenter getOrderPresenter() {
    return PresenterModule_ProvideOrderPresenterFactory.proxyProvideOrderPresenter(getOrderInteractor(), getGetAdvertsInteractor(), getGetOrdersInteractor());
  }

  /**
   * Assigns every provider field in dependency order. Each factory's create receives the current
   * values of earlier fields, so a provider must be assigned before any line that passes it along,
   * or the factory would capture null. The DoubleCheck wrappers defer building what they wrap
   * until the first get() that needs it.
   */
  private void initialize(final AppModule appModule) {

    // Cached so the Application from AppModule is fetched once and every consumer receives that
    // same object.
    this.providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModule));

    // Receives the Application provider rather than an Application, so the dependency stays lazy
    // until the cache is first requested.
    this.provideDataCacheProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideDataCacheFactory.create(providesApplicationProvider));

    // The app API is the second most shared input after the Application: the authorization
    // repository, the network API and the user repository take it, and injectPrinttApi passes it
    // to PrinttApi directly.
    this.providePrinttAppApiProvider =
        DoubleCheck.provider(
            NetModule_ProvidePrinttAppApiFactory.create(providesApplicationProvider));

    // Takes no inputs, so the user cache can be created on demand without touching the
    // Application.
    this.provideUserCacheProvider =
        DoubleCheck.provider(DataSourceModule_ProvideUserCacheFactory.create());

    // Bound through the analytics class's own factory rather than a module method. The single
    // cached instance goes to the authorization repository, network API, job queue manager, home
    // presenter and change password presenter.
    this.printtAnalyticsProvider = DoubleCheck.provider(PrinttAnalytics_Factory.create(providesApplicationProvider));

    // Combines the app API, data cache, user cache, Application and analytics. The sign-in,
    // sign-up, social and Google sign-in, sign-out, signed-in check, forgot-password and
    // check-code interactors all draw on this one cached repository.
    this.provideAuthorizationRepositoryProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideAuthorizationRepositoryFactory.create(
                providePrinttAppApiProvider,
                provideDataCacheProvider,
                provideUserCacheProvider,
                providesApplicationProvider,
                printtAnalyticsProvider));

    this.provideMapApiProvider =
        DoubleCheck.provider(
            NetModule_ProvideMapApiFactory.create(providesApplicationProvider));

    // The map repository depends on nothing but the map API. That makes mapRepository() reachable
    // without building the user graph.
    this.provideMapRepositoryProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideMapRepositoryFactory.create(
                provideMapApiProvider));

    this.provideOrdersApiProvider =
        DoubleCheck.provider(
            NetModule_ProvideOrdersApiFactory.create(providesApplicationProvider));

    // Cached, which matters because both the self-service and delivery repositories below wrap
    // this same orders repository provider.
    this.provideOrdersRepositoryProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideOrdersRepositoryFactory.create(
                provideOrdersApiProvider));

    this.provideCollectApiProvider =
        DoubleCheck.provider(
            NetModule_ProvideCollectApiFactory.create(providesApplicationProvider));

    this.provideCollectRepositoryProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideCollectRepositoryFactory.create(
                provideCollectApiProvider));

    // Discounts combine the V2Api with the data cache. The voucher activation interactor reaches
    // them, which links the home presenter to both.
    this.provideDiscountsRepositoryProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideDiscountsRepositoryFactory.create(
                provideCollectApiProvider, provideDataCacheProvider));

    // The self-service and delivery repositories are built on the shared orders repository
    // provider, so both draw from one cached OrdersRepository.
    this.provideSelfServiceRepositoryProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideSelfServiceRepositoryFactory.create(
                provideOrdersRepositoryProvider));

    this.provideDeliveryRepositoryProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideDeliveryRepositoryFactory.create(
                provideOrdersRepositoryProvider));

    this.providePaymentApiProvider =
        DoubleCheck.provider(
            NetModule_ProvidePaymentApiFactory.create(providesApplicationProvider));

    // Depends only on the Application. Besides its accessor, it is an input to the network API, so
    // it must be assigned before that binding.
    this.provideFileDownloadApiProvider =
        DoubleCheck.provider(
            NetModule_ProvideFileDownloadApiFactory.create(
                providesApplicationProvider));

    // Background executor, used by the sign-in and account interactors, voucher activation,
    // pricing, locations, printer, password change, print service type and both order-related
    // interactors.
    this.provideThreadExecutorProvider =
        DoubleCheck.provider(ThreadModule_ProvideThreadExecutorFactory.create());

    // Main-thread binding. Sign-out, user data, every document interactor, the address interactors
    // and the adverts interactors are wired to this one instead of the background executor.
    this.provideMainThreadExecutorProvider =
        DoubleCheck.provider(
            ThreadModule_ProvideMainThreadExecutorFactory.create());

    // One post-execution thread shared by every interactor in this class, whichever executor it
    // runs on.
    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            ThreadModule_ProvidePostExecutionThreadFactory.create());

    // Takes no inputs. It is cached so the print documents infrastructure, both order
    // infrastructures and the document change observer receive the same instance.
    this.providePusherManagerProvider =
        DoubleCheck.provider(
            InfrastructureModule_ProvidePusherManagerFactory.create());

    // The file manager's only consumer in this graph is the user repository, so it must be
    // assigned before that binding.
    this.provideFileManagerProvider =
        DoubleCheck.provider(
                DataSourceModule_ProvideFileManagerFactory.create(
                        providesApplicationProvider));

    // Network layer built from the Application, app API, file download API and analytics. It must
    // be assigned before the job queue manager and the user data store factory, which both take it
    // as input.
    this.provideNetworkApiProvider =
            DoubleCheck.provider(
                    DataSourceModule_ProvideNetworkApiFactory.create(providesApplicationProvider, providePrinttAppApiProvider, provideFileDownloadApiProvider, printtAnalyticsProvider));

    // JobQueueManager comes from DataSourceModule_ProvidesApplicationFactory. Its inputs are the
    // Application, the user cache, the network API and analytics, all assigned above.
    this.jobQueueManagerProvider = DoubleCheck.provider(
            DataSourceModule_ProvidesApplicationFactory.create(
                    providesApplicationProvider,
                    provideUserCacheProvider,
                    provideNetworkApiProvider,
                    printtAnalyticsProvider
    ));

    // Sits between the user cache, data cache, network API and job queue, and is the last input of
    // the user repository. Moving this assignment below the user repository would hand that
    // factory a null provider.
    this.userDataStoreFactoryProvider =
        DoubleCheck.provider(
            UserDataStoreFactory_Factory.create(
                provideUserCacheProvider, provideDataCacheProvider, provideNetworkApiProvider, jobQueueManagerProvider));

    // The busiest binding: most user, document, address, price, printer, location and adverts
    // interactors read from it, as do the print documents and both order infrastructures, and
    // injectPrinttApi passes it to PrinttApi. Example: the first userRepository() call runs this
    // factory once, and a later injectPrinttApi receives the same cached object.
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideUserRepositoryFactory.create(
                providePrinttAppApiProvider,
                provideCollectApiProvider,
                provideDataCacheProvider,
                    provideFileManagerProvider,
                userDataStoreFactoryProvider));

    // Combines the user repository with the push manager. Within this class, only the print
    // document interactor and the printDocumentsInfrastructure() accessor use it.
    this.providePrintDocumentsInfrastructureProvider =
        DoubleCheck.provider(
            InfrastructureModule_ProvidePrintDocumentsInfrastructureFactory.create(
                provideUserRepositoryProvider, providePusherManagerProvider));

    // Stripe client built from the Application and cached. It is exposed through stripe() and is
    // not wired into any presenter here.
    this.provideStripeProvider = DoubleCheck.provider(InfrastructureModule_ProvideStripeFactory.create(providesApplicationProvider));

    // Not memoized. The home and authorization presenter factories both receive this same provider
    // object.
    this.signOutInteractorProvider =
        SignOutInteractor_Factory.create(
            provideMainThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideAuthorizationRepositoryProvider);

    this.isUserSignedInInteractorProvider =
        IsUserSignedInInteractor_Factory.create(
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideAuthorizationRepositoryProvider);

    this.getUserDataInteractorProvider =
        GetUserDataInteractor_Factory.create(
            provideMainThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    // Voucher activation runs on the background executor and reads the discounts repository,
    // unlike the other home interactors, which read the authorization or user repository.
    this.activateVoucherInteractorProvider =
        ActivateVoucherInteractor_Factory.create(
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider,
                provideDiscountsRepositoryProvider
        );

    // Memoized, so every PrinttApi injected by this component receives the same HomePresenter
    // object.
    this.provideHomePresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideHomePresenterFactory.create(
                signOutInteractorProvider,
                isUserSignedInInteractorProvider,
                getUserDataInteractorProvider,
                activateVoucherInteractorProvider,
                printtAnalyticsProvider));

    this.signInInteractorProvider =
        SignInInteractor_Factory.create(
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideAuthorizationRepositoryProvider);

    this.signUpInteractorProvider =
        SignUpInteractor_Factory.create(
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideAuthorizationRepositoryProvider);

    this.socialSignInInteractorProvider =
        SocialSignInInteractor_Factory.create(
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideAuthorizationRepositoryProvider);

    this.googleSignInInteractorProvider =
        GoogleSignInInteractor_Factory.create(
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideAuthorizationRepositoryProvider);

    this.userUpdateInteractorProvider =
        UserUpdateInteractor_Factory.create(
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    this.forgotPasswordInteractorProvider =
        ForgotPasswordInteractor_Factory.create(
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideAuthorizationRepositoryProvider);

    this.checkCodeInteractorProvider =
        CheckCodeInteractor_Factory.create(
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideAuthorizationRepositoryProvider);

    // Receives nine interactor providers. The signed-in check, sign-out and user-update providers
    // are the same provider objects handed to other presenters, but which interactor instances
    // each presenter ends up with depends on the factories.
    this.provideAuthorizationPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideAuthorizationPresenterFactory.create(
                signInInteractorProvider,
                signUpInteractorProvider,
                isUserSignedInInteractorProvider,
                socialSignInInteractorProvider,
                googleSignInInteractorProvider,
                userUpdateInteractorProvider,
                signOutInteractorProvider,
                forgotPasswordInteractorProvider,
                checkCodeInteractorProvider));

    // Depends only on the user-data interactor provider, which is also given to the home, print
    // options and settings presenters.
    this.provideDashboardPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideDashboardPresenterFactory.create(
                getUserDataInteractorProvider));

    this.getUserAndDocumentsInteractorProvider =
        GetUserAndDocumentsInteractor_Factory.create(
            provideMainThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    this.deleteDocumentsInteractorProvider =
        DeleteDocumentsInteractor_Factory.create(
            provideMainThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    this.deleteDocumentInteractorProvider =
        DeleteDocumentInteractor_Factory.create(
            provideMainThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    this.uploadDocumentInteractorProvider =
        UploadDocumentInteractor_Factory.create(
            provideMainThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    this.retryUploadInterceptorProvider =
        RetryUploadInterceptor_Factory.create(
            provideMainThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider
    );

    this.retryDownloadInterceptorProvider =
        RetryDownloadInterceptor_Factory.create(
            provideMainThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    this.cancelUploadInterceptorProvider =
        CancelUploadInterceptor_Factory.create(
            provideMainThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider
    );

    // Unlike the other document interactors, this one reads no repository. It takes the push
    // manager and the job queue manager, so document change events come from those two shared
    // objects.
    this.observeDocumentsChangesInteractorProvider =
        ObserveDocumentsChangesInteractor_Factory.create(
            provideMainThreadExecutorProvider,
            providePostExecutionThreadProvider,
            providePusherManagerProvider,
            jobQueueManagerProvider);

    this.getUserDocumentsInteractorProvider =
        GetUserDocumentsInteractor_Factory.create(
            provideMainThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    // The only presenter that receives the Application provider. It is built alongside nine
    // document interactor providers, all bound to the main-thread executor.
    this.providePrintDocumentsPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidePrintDocumentsPresenterFactory.create(
                providesApplicationProvider,
                getUserAndDocumentsInteractorProvider,
                deleteDocumentsInteractorProvider,
                deleteDocumentInteractorProvider,
                uploadDocumentInteractorProvider,
                retryUploadInterceptorProvider,
                retryDownloadInterceptorProvider,
                cancelUploadInterceptorProvider,
                observeDocumentsChangesInteractorProvider,
                getUserDocumentsInteractorProvider));

    // Price lookups run on the background executor, while the two address interactors next to them
    // use the main-thread executor. All three feed the print options presenter along with the
    // user-data interactor.
    this.getPrintPriceInteractorProvider =
        GetPrintPriceInteractor_Factory.create(
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    this.getUserAddressInteractorProvider =
        GetUserAddressInteractor_Factory.create(
            provideMainThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    this.updateUserAddressInteractorProvider =
        UpdateUserAddressInteractor_Factory.create(
            provideMainThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    this.providePrintOptionsPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidePrintOptionsPresenterFactory.create(
                getPrintPriceInteractorProvider,
                getUserDataInteractorProvider,
                getUserAddressInteractorProvider,
                updateUserAddressInteractorProvider));

    this.getLocationsInteractorProvider =
        GetLocationsInteractor_Factory.create(
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    this.providePrinterLocationPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidePrinterLocationPresenterFactory.create(
                getLocationsInteractorProvider));

    this.printerInteractorProvider =
        PrinterInteractor_Factory.create(
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    this.providePrinterPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidePrinterPresenterFactory.create(
                printerInteractorProvider));

    this.changePasswordInteractorProvider =
        ChangePasswordInteractor_Factory.create(
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    this.provideChangePasswordPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideChangePasswordPresenterFactory.create(
                changePasswordInteractorProvider, printtAnalyticsProvider));

    // Printing goes through the print documents infrastructure rather than straight to the user
    // repository, which ties this interactor to the push manager as well.
    this.printDocumentInteractorProvider =
        PrintDocumentInteractor_Factory.create(
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            providePrintDocumentsInfrastructureProvider);

    // Provider-based twin of getGetAdvertsInteractor, with the same executor and repository. This
    // one serves the print status presenter.
    this.getAdvertsInteractorProvider =
        GetAdvertsInteractor_Factory.create(
            provideMainThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider);

    this.providePrintStatusPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidePrintStatusPresenterFactory.create(
                printDocumentInteractorProvider,
                getAdvertsInteractorProvider));

    // Assigned late because nothing in initialize consumes it. getOrderInteractor reads the field
    // at call time, so it only has to be set before the first injection, which the constructor
    // guarantees.
    this.provideOrderInfrastructureProvider =
        DoubleCheck.provider(
            InfrastructureModule_ProvideOrderInfrastructureFactory.create(
                provideUserRepositoryProvider, providePusherManagerProvider));

    // Same inputs as the order infrastructure above, and likewise read only at call time by
    // getGetOrdersInteractor.
    this.provideGetOrderIsnfrastructureProvider =
        DoubleCheck.provider(
            InfrastructureModule_ProvideGetOrderIsnfrastructureFactory.create(
                provideUserRepositoryProvider, providePusherManagerProvider));

    // Reuses the user-update and user-data interactor providers that the authorization, home and
    // print options presenters also take.
    this.provideSettingsPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSettingsPresenterFactory.create(
                userUpdateInteractorProvider, getUserDataInteractorProvider));

    this.printServiceTypeInteractorProvider =
        PrintServiceTypeInteractor_Factory.create(
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider,
                provideUserRepositoryProvider);

    // Last assignment. After this line, every provider field used by the accessors and
    // injectPrinttApi is non-null.
    this.providePrintServicePresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidePrintServicePresenterFactory.create(
                printServiceTypeInteractorProvider));
  }

  @Override
  public Application application() {
    // Returns the cached Application. Every call yields the same object because the provider is
    // wrapped in DoubleCheck.
    return providesApplicationProvider.get();
  }

  @Override
  public DataCache dataCache() {
    return provideDataCacheProvider.get();
  }

  @Override
  public AuthorizationRepository authorizationRepository() {
    // The first call runs the authorization repository factory; later calls return the cached
    // repository, the same one the sign-in interactors read.
    return provideAuthorizationRepositoryProvider.get();
  }

  @Override
  public MapRepository mapRepository() {
    return provideMapRepositoryProvider.get();
  }

  @Override
  public OrdersRepository ordersRepository() {
    // Same cached OrdersRepository that backs the self-service and delivery repositories.
    return provideOrdersRepositoryProvider.get();
  }

  @Override
  public CollectRepository collectRepository() {
    return provideCollectRepositoryProvider.get();
  }

  @Override
  public DiscountsRepository discountsRepository() {
    return provideDiscountsRepositoryProvider.get();
  }

  @Override
  public SelfServiceRepository selfServiceRepository() {
    return provideSelfServiceRepositoryProvider.get();
  }

  @Override
  public DeliveryRepository deliveryRepository() {
    return provideDeliveryRepositoryProvider.get();
  }

  @Override
  public PrinttAppApi printtAppApi() {
    return providePrinttAppApiProvider.get();
  }

  @Override
  public MapApi mapApi() {
    return provideMapApiProvider.get();
  }

  @Override
  public V2Api collectApi() {
    // Returns the V2Api binding shared with the collect, discounts and user repositories.
    return provideCollectApiProvider.get();
  }

  @Override
  public OrdersApi ordersApi() {
    return provideOrdersApiProvider.get();
  }

  @Override
  public PaymentApi paymentApi() {
    return providePaymentApiProvider.get();
  }

  @Override
  public FileDownloadApi fileDownloadApi() {
    return provideFileDownloadApiProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    // Background ThreadExecutor binding, distinct from mainThreadExecutor() although both return
    // the same type.
    return provideThreadExecutorProvider.get();
  }

  @Override
  public ThreadExecutor mainThreadExecutor() {
    // Main-thread ThreadExecutor binding, used by the document, address and adverts interactors.
    return provideMainThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public PusherManager pusherManager() {
    // Same push manager instance the print and order infrastructures and the document change
    // observer receive.
    return providePusherManagerProvider.get();
  }

  @Override
  public PrintDocumentsInfrastructure printDocumentsInfrastructure() {
    return providePrintDocumentsInfrastructureProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    // Same cached repository that injectPrinttApi hands to PrinttApi, so code holding either
    // reference shares state.
    return provideUserRepositoryProvider.get();
  }

  @Override
  public JobQueueManager jobQueueManager() {
    // Same queue manager passed to the user data store factory and the document change observer.
    return jobQueueManagerProvider.get();
  }

  @Override
  public NetworkApi networkApi() { return provideNetworkApiProvider.get(); }

  @Override
  public UserCache userCache() {
    return provideUserCacheProvider.get();
  }

  @Override
  public UserDataStoreFactory userDataStoreFactory() {
    return userDataStoreFactoryProvider.get();
  }

  @Override
  public Stripe stripe() { return provideStripeProvider.get(); }

  /**
   * Fills a PrinttApi's injectable members in place. The value returned by injectPrinttApi is not
   * needed here because the argument itself is modified.
   */
  @Override
  public void inject(PrinttApi api) {
    injectPrinttApi(api);
  }

  @Override
  public PrinttAnalytics printtAnalytics() {
    return printtAnalyticsProvider.get();
  }

  /**
   * Sets fourteen members in a fixed order: twelve presenters, the user repository and the app
   * API. The first call triggers construction of each memoized presenter not yet built, together
   * with whatever its factory requests from the providers above.
   */
  private PrinttApi injectPrinttApi(PrinttApi instance) {
    // Home presenter first: its factory is the first point where the authorization repository,
    // user repository, discounts repository and analytics may be requested.
    PrinttApi_MembersInjector.injectHomePresenter(instance, provideHomePresenterProvider.get());
    PrinttApi_MembersInjector.injectAuthorizationPresenter(
        instance, provideAuthorizationPresenterProvider.get());
    PrinttApi_MembersInjector.injectDashboardPresenter(
        instance, provideDashboardPresenterProvider.get());
    PrinttApi_MembersInjector.injectPrintDocumentsPresenter(
        instance, providePrintDocumentsPresenterProvider.get());
    PrinttApi_MembersInjector.injectPrintOptionsPresenter(
        instance, providePrintOptionsPresenterProvider.get());
    PrinttApi_MembersInjector.injectPrinterLocationPresenter(
        instance, providePrinterLocationPresenterProvider.get());
    PrinttApi_MembersInjector.injectPrinterPresenter(
        instance, providePrinterPresenterProvider.get());
    PrinttApi_MembersInjector.injectChangePasswordPresenter(
        instance, provideChangePasswordPresenterProvider.get());
    PrinttApi_MembersInjector.injectPrintStatusPresenter(
        instance, providePrintStatusPresenterProvider.get());
    // The only member not taken from a cached provider. A new OrderPresenter is built here on
    // every injection, while its executors and infrastructure stay shared.
    PrinttApi_MembersInjector.injectOrderPresenter(
        instance, getOrderPresenter());
    PrinttApi_MembersInjector.injectSettingsPresenter(
        instance, provideSettingsPresenterProvider.get());
    // The same memoized user repository that the presenters' interactors read, so PrinttApi and
    // the presenters work against one repository.
    PrinttApi_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    PrinttApi_MembersInjector.injectPrintServicePresenter(
        instance, providePrintServicePresenterProvider.get());
    PrinttApi_MembersInjector.injectPrinttAppApi(
        instance, providePrinttAppApiProvider.get());
    // Returns the argument so the method can be chained; inject discards it.
    return instance;
  }

  /**
   * Collects the one required module. The other module setters exist only as null-checking no-ops.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Required. A null argument fails immediately in checkNotNull with a NullPointerException
     * rather than later in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Null-checks the module and then drops it. The NetModule factories in initialize are created
     * without a module object, so a configured NetModule passed here changes nothing.
     */
    @Deprecated
    public Builder netModule(NetModule netModule) {
      Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Same behaviour as netModule: checked for null and discarded, since the DataSourceModule
     * factories take only providers.
     */
    @Deprecated
    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    /**
     * Checked for null and discarded. The thread factories in initialize take no arguments at all.
     */
    @Deprecated
    public Builder threadModule(ThreadModule threadModule) {
      Preconditions.checkNotNull(threadModule);
      return this;
    }

    /**
     * Checked for null and discarded. Presenter factories are created from providers alone, and
     * getOrderPresenter uses a static proxy.
     */
    @Deprecated
    public Builder presenterModule(PresenterModule presenterModule) {
      Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Checked for null and discarded, like the other deprecated setters.
     */
    @Deprecated
    public Builder infrastructureModule(InfrastructureModule infrastructureModule) {
      Preconditions.checkNotNull(infrastructureModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppModule if appModule was never set. Otherwise it
     * creates the component, whose constructor runs initialize before returning.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerApplicationComponent(appModule);
    }
  }

}
