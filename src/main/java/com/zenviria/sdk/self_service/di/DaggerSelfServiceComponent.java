/*
 * Connects the self-service screens' fragments to their view-model factories, taking every outside
 * dependency from an ApplicationComponent supplied through the Builder. build() requires that
 * component, and the constructor stores it before initialize builds the provider chains once.
 * Small adapter providers read the application, repositories and analytics from the component on
 * each get(), and the view-model factories are composed over them. Each inject call gives the
 * fragment fresh VMFactory instances wrapping lazy view-model providers, plus a shared-view-model
 * factory for every fragment but the status one. The checkout fragment also receives a newly built
 * PaymentViewModel.
 */
package com.zenviria.sdk.self_service.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.domain.repository.MapRepository;
import com.zenviria.sdk.common.domain.repository.SelfServiceRepository;
import com.zenviria.sdk.core.data.repository.PaymentRepository;
import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.di.VMFactory_Factory;
import com.zenviria.sdk.core.di.components.ApplicationComponent;
import com.zenviria.sdk.core.payment.presentation.PaymentViewModel;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel_Factory;
import com.zenviria.sdk.self_service.checkout.SelfServiceCheckoutFragment;
import com.zenviria.sdk.self_service.checkout.SelfServiceCheckoutFragment_MembersInjector;
import com.zenviria.sdk.self_service.checkout.SelfServiceCheckoutViewModel;
import com.zenviria.sdk.self_service.checkout.SelfServiceCheckoutViewModel_Factory;
import com.zenviria.sdk.self_service.details.SelfServiceDetailsFragment;
import com.zenviria.sdk.self_service.details.SelfServiceDetailsViewModel;
import com.zenviria.sdk.self_service.details.SelfServiceDetailsViewModel_Factory;
import com.zenviria.sdk.self_service.map.SelfServiceMapFragment;
import com.zenviria.sdk.self_service.map.SelfServiceMapViewModel;
import com.zenviria.sdk.self_service.map.SelfServiceMapViewModel_Factory;
import com.zenviria.sdk.self_service.options.SelfServiceOptionsFragment;
import com.zenviria.sdk.self_service.options.SelfServiceOptionsViewModel;
import com.zenviria.sdk.self_service.options.SelfServiceOptionsViewModel_Factory;
import com.zenviria.sdk.self_service.status.SelfServiceStatusFragment;
import com.zenviria.sdk.self_service.status.SelfServiceStatusViewModel;
import com.zenviria.sdk.self_service.status.SelfServiceStatusViewModel_Factory;
import com.zenviria.sdk.self_service.status.printing.SelfServicePrintingFragment;
import com.zenviria.sdk.self_service.status.printing.SelfServicePrintingViewModel;
import com.zenviria.sdk.self_service.status.printing.SelfServicePrintingViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelfServiceComponent implements SelfServiceComponent {
  /**
   * Kept for the dependencies built directly on each call rather than through a provider: the
   * payment repository and the payment view model.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * These provider fields are assigned only in initialize, which runs inside the constructor, so
   * they are all non-null by the time any inject method can be called.
   */
  private Provider<PrinttAnalytics> printtAnalyticsProvider;

  private Provider<SelfServiceRepository> selfServiceRepositoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<SelfServiceCheckoutViewModel> selfServiceCheckoutViewModelProvider;

  private Provider<MapRepository> mapRepositoryProvider;

  private Provider<SelfServiceMapViewModel> selfServiceMapViewModelProvider;

  private Provider<SelfServiceOptionsViewModel> selfServiceOptionsViewModelProvider;

  private Provider<SelfServiceStatusViewModel> selfServiceStatusViewModelProvider;

  private Provider<SelfServicePrintingViewModel> selfServicePrintingViewModelProvider;

  /**
   * The field is stored before initialize runs. initialize itself uses the parameter, but the
   * payment getters read the field later.
   */
  private DaggerSelfServiceComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck.lazy wraps the provider so the view model is created on the first get of that Lazy
   * and reused by later gets of the same Lazy. Each call here makes a new Lazy, so two injected
   * fragments never share a view model through this component.
   */
  private VMFactory<SelfServiceMapViewModel> getVMFactoryOfSelfServiceMapViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(selfServiceMapViewModelProvider));
  }

  private VMFactory<SharedSelfServiceViewModel> getVMFactoryOfSharedSelfServiceViewModel() {
    // create() takes no providers because this view model has no constructor dependencies. A new
    // factory and Lazy are made on every call, so each fragment's shared factory is its own
    // object.
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(SharedSelfServiceViewModel_Factory.create()));
  }

  private VMFactory<SelfServiceOptionsViewModel> getVMFactoryOfSelfServiceOptionsViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(selfServiceOptionsViewModelProvider));
  }

  private VMFactory<SelfServiceCheckoutViewModel> getVMFactoryOfSelfServiceCheckoutViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(selfServiceCheckoutViewModelProvider));
  }

  /**
   * Builds a new repository on every call with nothing cached. checkNotNull turns a null
   * paymentApi from the component into a NullPointerException carrying this message.
   */
  private PaymentRepository getPaymentRepository() {
    return new PaymentRepository(checkNotNull(applicationComponent.paymentApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built eagerly rather than through a Lazy, unlike the screen view models. It calls
   * getPaymentRepository, so each PaymentViewModel gets its own repository instance.
   */
  private PaymentViewModel getPaymentViewModel() {
    return new PaymentViewModel(getPaymentRepository(), checkNotNull(applicationComponent.stripe(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.printtAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  private VMFactory<SelfServiceStatusViewModel> getVMFactoryOfSelfServiceStatusViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(selfServiceStatusViewModelProvider));
  }

  private VMFactory<SelfServiceDetailsViewModel> getVMFactoryOfSelfServiceDetailsViewModel() {
    // No providers are passed because the details view model takes no constructor dependencies.
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(SelfServiceDetailsViewModel_Factory.create()));
  }

  private VMFactory<SelfServicePrintingViewModel> getVMFactoryOfSelfServicePrintingViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(selfServicePrintingViewModelProvider));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationComponent applicationComponentParam) {
    // Each factory keeps the provider objects passed at the moment create is called. Every adapter
    // provider must therefore be assigned before the factory that takes it, or that factory would
    // hold null; for example, the map factory needs both the application and map-repository
    // providers set first.
    this.applicationProvider = new ApplicationProvider(applicationComponentParam);
    this.mapRepositoryProvider = new MapRepositoryProvider(applicationComponentParam);
    this.selfServiceMapViewModelProvider = SelfServiceMapViewModel_Factory.create(applicationProvider, mapRepositoryProvider);
    // One repository provider object is shared by the options, checkout and printing factories. It
    // asks the component on every get, so whether the same repository comes back is up to the
    // component.
    this.selfServiceRepositoryProvider = new SelfServiceRepositoryProvider(applicationComponentParam);
    this.selfServiceOptionsViewModelProvider = SelfServiceOptionsViewModel_Factory.create(selfServiceRepositoryProvider);
    // Used by the checkout and printing factories, so it must be set before either of them.
    this.printtAnalyticsProvider = new PrinttAnalyticsProvider(applicationComponentParam);
    this.selfServiceCheckoutViewModelProvider = SelfServiceCheckoutViewModel_Factory.create(selfServiceRepositoryProvider, applicationProvider, printtAnalyticsProvider);
    // The status view model depends only on the application provider.
    this.selfServiceStatusViewModelProvider = SelfServiceStatusViewModel_Factory.create(applicationProvider);
    this.selfServicePrintingViewModelProvider = SelfServicePrintingViewModel_Factory.create(selfServiceRepositoryProvider, printtAnalyticsProvider);
  }

  /**
   * Each public inject delegates to a private helper that returns the same instance; that return
   * value is discarded here.
   */
  @Override
  public void inject(SelfServiceMapFragment selfServiceMapFragment) {
    injectSelfServiceMapFragment(selfServiceMapFragment);
  }

  @Override
  public void inject(SelfServiceOptionsFragment selfServiceOptionsFragment) {
    injectSelfServiceOptionsFragment(selfServiceOptionsFragment);
  }

  @Override
  public void inject(SelfServiceCheckoutFragment selfServiceCheckoutFragment) {
    injectSelfServiceCheckoutFragment(selfServiceCheckoutFragment);
  }

  @Override
  public void inject(SelfServiceStatusFragment selfServiceStatusFragment) {
    injectSelfServiceStatusFragment(selfServiceStatusFragment);
  }

  @Override
  public void inject(SelfServiceDetailsFragment selfServiceDetailsFragment) {
    injectSelfServiceDetailsFragment(selfServiceDetailsFragment);
  }

  @Override
  public void inject(SelfServicePrintingFragment selfServicePrintingFragment) {
    injectSelfServicePrintingFragment(selfServicePrintingFragment);
  }

  private SelfServiceMapFragment injectSelfServiceMapFragment(SelfServiceMapFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfSelfServiceMapViewModel());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, getVMFactoryOfSharedSelfServiceViewModel());
    return instance;
  }

  private SelfServiceOptionsFragment injectSelfServiceOptionsFragment(SelfServiceOptionsFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfSelfServiceOptionsViewModel());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, getVMFactoryOfSharedSelfServiceViewModel());
    return instance;
  }

  private SelfServiceCheckoutFragment injectSelfServiceCheckoutFragment(SelfServiceCheckoutFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfSelfServiceCheckoutViewModel());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, getVMFactoryOfSharedSelfServiceViewModel());
    // Only the checkout fragment receives a payment view model, and each injection gets a fresh
    // one along with a fresh repository.
    SelfServiceCheckoutFragment_MembersInjector.injectPaymentViewModel(instance, getPaymentViewModel());
    return instance;
  }

  /**
   * The status fragment gets only its own view-model factory and no shared-view-model factory,
   * unlike the other five fragments.
   */
  private SelfServiceStatusFragment injectSelfServiceStatusFragment(SelfServiceStatusFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfSelfServiceStatusViewModel());
    return instance;
  }

  private SelfServiceDetailsFragment injectSelfServiceDetailsFragment(SelfServiceDetailsFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfSelfServiceDetailsViewModel());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, getVMFactoryOfSharedSelfServiceViewModel());
    return instance;
  }

  private SelfServicePrintingFragment injectSelfServicePrintingFragment(SelfServicePrintingFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfSelfServicePrintingViewModel());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, getVMFactoryOfSharedSelfServiceViewModel());
    return instance;
  }

  /**
   * Adapts one component method into a Provider. Every get() asks the component again, and a null
   * result becomes a NullPointerException instead of reaching a view model.
   */
  private static class PrinttAnalyticsProvider implements Provider<PrinttAnalytics> {
    private final ApplicationComponent applicationComponent;

    PrinttAnalyticsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PrinttAnalytics get() {
      return checkNotNull(applicationComponent.printtAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the self-service repository to the options, checkout and printing view-model
   * factories, re-reading it from the component on each get().
   */
  private static class SelfServiceRepositoryProvider implements Provider<SelfServiceRepository> {
    private final ApplicationComponent applicationComponent;

    SelfServiceRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SelfServiceRepository get() {
      return checkNotNull(applicationComponent.selfServiceRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the map view-model factory.
   */
  private static class MapRepositoryProvider implements Provider<MapRepository> {
    private final ApplicationComponent applicationComponent;

    MapRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MapRepository get() {
      return checkNotNull(applicationComponent.mapRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Application to the map, checkout and status view-model factories.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final ApplicationComponent applicationComponent;

    ApplicationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The private constructor means instances come only from DaggerSelfServiceComponent.builder().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected at once with NullPointerException. Calling this method twice
      // keeps the last component passed.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SelfServiceComponent build() {
      // Throws IllegalStateException if applicationComponent was never set. Each build call
      // creates a separate component, and they all share the same ApplicationComponent.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSelfServiceComponent(applicationComponent);
    }
  }
}
