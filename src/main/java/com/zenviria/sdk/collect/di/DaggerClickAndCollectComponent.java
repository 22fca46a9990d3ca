/*
 * Wires the collect feature's fragments to their view models, using values exposed by an
 * ApplicationComponent. The Builder requires that component, and the constructor then runs
 * initialize once. initialize builds adapter providers that read the application, map repository,
 * analytics and collect repository from the component, and composes the view-model factories from
 * them. Each inject overload fills one fragment type with VMFactory objects wrapped around
 * DoubleCheck.lazy providers; the checkout fragment also gets a freshly built PaymentViewModel.
 * Every inject call builds new VMFactory and Lazy wrappers, so each injection creates its own view
 * model lazily.
 */
package com.zenviria.sdk.collect.di;

import android.app.Application;

import com.zenviria.sdk.collect.checkout.CollectCheckoutFragment;
import com.zenviria.sdk.collect.checkout.CollectCheckoutFragment_MembersInjector;
import com.zenviria.sdk.collect.checkout.CollectCheckoutViewModel;
import com.zenviria.sdk.collect.checkout.CollectCheckoutViewModel_Factory;
import com.zenviria.sdk.collect.details.CollectDetailsFragment;
import com.zenviria.sdk.collect.details.CollectDetailsViewModel;
import com.zenviria.sdk.collect.details.CollectDetailsViewModel_Factory;
import com.zenviria.sdk.collect.map.CollectMapFragment;
import com.zenviria.sdk.collect.map.CollectMapViewModel;
import com.zenviria.sdk.collect.map.CollectMapViewModel_Factory;
import com.zenviria.sdk.collect.options.CollectOptionsFragment;
import com.zenviria.sdk.collect.options.CollectOptionsViewModel;
import com.zenviria.sdk.collect.options.CollectOptionsViewModel_Factory;
import com.zenviria.sdk.collect.order.CollectOrderStatusFragment;
import com.zenviria.sdk.collect.order.CollectOrderStatusViewModel;
import com.zenviria.sdk.collect.order.CollectOrderStatusViewModel_Factory;
import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.domain.repository.CollectRepository;
import com.zenviria.sdk.common.domain.repository.MapRepository;
import com.zenviria.sdk.core.data.repository.PaymentRepository;
import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.di.VMFactory_Factory;
import com.zenviria.sdk.core.di.components.ApplicationComponent;
import com.zenviria.sdk.core.payment.presentation.PaymentViewModel;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClickAndCollectComponent implements ClickAndCollectComponent {
  /**
   * Kept so component methods without a provider field, such as paymentApi and stripe for the
   * payment view model, can be read on demand.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * The provider fields are assigned once in initialize and never reassigned; they describe how to
   * fetch values rather than holding created ones.
   */
  private Provider<Application> applicationProvider;

  private Provider<MapRepository> mapRepositoryProvider;

  private Provider<PrinttAnalytics> printtAnalyticsProvider;

  private Provider<CollectMapViewModel> collectMapViewModelProvider;

  private Provider<CollectRepository> collectRepositoryProvider;

  private Provider<CollectOptionsViewModel> collectOptionsViewModelProvider;

  private Provider<CollectCheckoutViewModel> collectCheckoutViewModelProvider;

  private Provider<CollectOrderStatusViewModel> collectOrderStatusViewModelProvider;

  /**
   * initialize must finish before any inject call, because the map, options, checkout and
   * order-status factory getters read the provider fields it sets.
   */
  private DaggerClickAndCollectComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationComponent applicationComponentParam) {
    // The adapter providers come first because the view-model factories below take them as
    // arguments; built in a different order, create would receive still-null fields.
    this.applicationProvider = new ApplicationProvider(applicationComponentParam);
    this.mapRepositoryProvider = new MapRepositoryProvider(applicationComponentParam);
    this.printtAnalyticsProvider = new PrinttAnalyticsProvider(applicationComponentParam);
    this.collectMapViewModelProvider = CollectMapViewModel_Factory.create(applicationProvider, mapRepositoryProvider, printtAnalyticsProvider);
    this.collectRepositoryProvider = new CollectRepositoryProvider(applicationComponentParam);
    // The options view model needs only the collect repository; the checkout and order-status
    // factories share the same three providers.
    this.collectOptionsViewModelProvider = CollectOptionsViewModel_Factory.create(collectRepositoryProvider);
    this.collectCheckoutViewModelProvider = CollectCheckoutViewModel_Factory.create(applicationProvider, collectRepositoryProvider, printtAnalyticsProvider);
    this.collectOrderStatusViewModelProvider = CollectOrderStatusViewModel_Factory.create(applicationProvider, collectRepositoryProvider, printtAnalyticsProvider);
  }

  @Override
  public void inject(CollectDetailsFragment collectDetailsFragment) {
    injectCollectDetailsFragment(collectDetailsFragment);
  }

  @Override
  public void inject(CollectMapFragment collectMapFragment) {
    injectCollectMapFragment(collectMapFragment);
  }

  @Override
  public void inject(CollectOptionsFragment collectOptionsFragment) {
    injectCollectOptionsFragment(collectOptionsFragment);
  }

  @Override
  public void inject(CollectCheckoutFragment collectCheckoutFragment) {
    injectCollectCheckoutFragment(collectCheckoutFragment);
  }

  @Override
  public void inject(CollectOrderStatusFragment collectOrderStatusFragment) {
    injectCollectOrderStatusFragment(collectOrderStatusFragment);
  }

  /**
   * The details, map, options and checkout fragments each get a new SharedCollectViewModel
   * factory; the order-status fragment gets only its own factory.
   */
  private CollectDetailsFragment injectCollectDetailsFragment(CollectDetailsFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfCollectDetailsViewModel());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, getVMFactoryOfSharedCollectViewModel());
    return instance;
  }

  private CollectMapFragment injectCollectMapFragment(CollectMapFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfCollectMapViewModel());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, getVMFactoryOfSharedCollectViewModel());
    return instance;
  }

  private CollectOptionsFragment injectCollectOptionsFragment(CollectOptionsFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfCollectOptionsViewModel());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, getVMFactoryOfSharedCollectViewModel());
    return instance;
  }

  /**
   * The PaymentViewModel is built directly, not through a provider or VMFactory, so each checkout
   * injection builds a new one with a new PaymentRepository.
   */
  private CollectCheckoutFragment injectCollectCheckoutFragment(CollectCheckoutFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfCollectCheckoutViewModel());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, getVMFactoryOfSharedCollectViewModel());
    CollectCheckoutFragment_MembersInjector.injectPaymentViewModel(instance, getPaymentViewModel());
    return instance;
  }

  private CollectOrderStatusFragment injectCollectOrderStatusFragment(
      CollectOrderStatusFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfCollectOrderStatusViewModel());
    return instance;
  }

  /**
   * Built anew on every call around the component's paymentApi; checkNotNull turns a null from the
   * component into an exception carrying the quoted message.
   */
  private PaymentRepository getPaymentRepository() {
    return new PaymentRepository(Preconditions.checkNotNull(applicationComponent.paymentApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private PaymentViewModel getPaymentViewModel() {
    return new PaymentViewModel(getPaymentRepository(), Preconditions.checkNotNull(applicationComponent.stripe(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.printtAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call wraps the provider in a fresh DoubleCheck.lazy, which creates the view model at most
   * once for that Lazy, on its first get. Two calls give two Lazies and so up to two view models,
   * even though create returns one shared factory.
   */
  private VMFactory<CollectDetailsViewModel> getVMFactoryOfCollectDetailsViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(CollectDetailsViewModel_Factory.create()));
  }

  private VMFactory<SharedCollectViewModel> getVMFactoryOfSharedCollectViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(SharedCollectViewModel_Factory.create()));
  }

  /**
   * Uses the provider field set in initialize, so the same factory backs every Lazy; only the Lazy
   * and VMFactory wrappers are new on each call.
   */
  private VMFactory<CollectMapViewModel> getVMFactoryOfCollectMapViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(collectMapViewModelProvider));
  }

  private VMFactory<CollectOptionsViewModel> getVMFactoryOfCollectOptionsViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(collectOptionsViewModelProvider));
  }

  private VMFactory<CollectCheckoutViewModel> getVMFactoryOfCollectCheckoutViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(collectCheckoutViewModelProvider));
  }

  private VMFactory<CollectOrderStatusViewModel> getVMFactoryOfCollectOrderStatusViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(collectOrderStatusViewModelProvider));
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null here through checkNotNull, so the failure points at this call rather than at
     * build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws if applicationComponent was never set, naming
     * ApplicationComponent in its message.
     */
    public ClickAndCollectComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerClickAndCollectComponent(applicationComponent);
    }
  }

  /**
   * Adapts one component method to Provider: get calls application() on every request without
   * caching, and a null result fails with the quoted message.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final ApplicationComponent applicationComponent;

    ApplicationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter as ApplicationProvider, reading mapRepository() on each get.
   */
  private static class MapRepositoryProvider implements Provider<MapRepository> {
    private final ApplicationComponent applicationComponent;

    MapRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MapRepository get() {
      return Preconditions.checkNotNull(applicationComponent.mapRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter, reading printtAnalytics() on each get; getPaymentViewModel calls that component
   * method directly instead.
   */
  private static class PrinttAnalyticsProvider implements Provider<PrinttAnalytics> {
    private final ApplicationComponent applicationComponent;

    PrinttAnalyticsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PrinttAnalytics get() {
      return Preconditions.checkNotNull(applicationComponent.printtAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter, reading collectRepository() on each get, and it is shared by the options,
   * checkout and order-status factories.
   */
  private static class CollectRepositoryProvider implements Provider<CollectRepository> {
    private final ApplicationComponent applicationComponent;

    CollectRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CollectRepository get() {
      return Preconditions.checkNotNull(applicationComponent.collectRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
