/*
 * Wires the delivery screens' fragments to their view model factories, drawing every outside
 * dependency from an ApplicationComponent. The Builder requires that component; the constructor
 * stores it and runs initialize, which turns its accessors into Providers and chains them into
 * view model providers. Each inject overload then sets the fragment's fields: a VMFactory over a
 * lazily evaluated view model, a second VMFactory for SharedDeliveryViewModel on most screens, and
 * a PaymentViewModel for checkout. Only the providers are set up once; every getter below runs
 * again per injection.
 */
package com.zenviria.sdk.delivery.di;

import android.app.Application;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.domain.repository.DeliveryRepository;
import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.core.data.repository.PaymentRepository;
import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.di.VMFactory_Factory;
import com.zenviria.sdk.core.di.components.ApplicationComponent;
import com.zenviria.sdk.core.payment.presentation.PaymentViewModel;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel_Factory;
import com.zenviria.sdk.delivery.checkout.DeliveryCheckoutFragment;
import com.zenviria.sdk.delivery.checkout.DeliveryCheckoutFragment_MembersInjector;
import com.zenviria.sdk.delivery.checkout.DeliveryCheckoutViewModel;
import com.zenviria.sdk.delivery.checkout.DeliveryCheckoutViewModel_Factory;
import com.zenviria.sdk.delivery.checkout.address.DeliveryAddressFragment;
import com.zenviria.sdk.delivery.checkout.address.DeliveryAddressViewModel;
import com.zenviria.sdk.delivery.checkout.address.DeliveryAddressViewModel_Factory;
import com.zenviria.sdk.delivery.details.DeliveryDetailsFragment;
import com.zenviria.sdk.delivery.details.DeliveryDetailsViewModel;
import com.zenviria.sdk.delivery.details.DeliveryDetailsViewModel_Factory;
import com.zenviria.sdk.delivery.options.DeliveryOptionsFragment;
import com.zenviria.sdk.delivery.options.DeliveryOptionsViewModel;
import com.zenviria.sdk.delivery.options.DeliveryOptionsViewModel_Factory;
import com.zenviria.sdk.delivery.status.DeliveryStatusFragment;
import com.zenviria.sdk.delivery.status.DeliveryStatusViewModel;
import com.zenviria.sdk.delivery.status.DeliveryStatusViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeliveryComponent implements DeliveryComponent {
  /**
   * Kept past initialize because getPaymentRepository and getPaymentViewModel read it at injection
   * time.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * The provider fields are assigned only in initialize, so they stay null until the constructor
   * has run it.
   */
  private Provider<Application> applicationProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DeliveryRepository> deliveryRepositoryProvider;

  private Provider<PrinttAnalytics> printtAnalyticsProvider;

  private Provider<DeliveryOptionsViewModel> deliveryOptionsViewModelProvider;

  private Provider<DeliveryCheckoutViewModel> deliveryCheckoutViewModelProvider;

  private Provider<DeliveryStatusViewModel> deliveryStatusViewModelProvider;

  private Provider<DeliveryAddressViewModel> deliveryAddressViewModelProvider;

  /**
   * Reached only through Builder.build, which has already rejected a null component. The field is
   * set and initialize runs before any inject call can use the providers.
   */
  private DaggerDeliveryComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private VMFactory<DeliveryDetailsViewModel> getVMFactoryOfDeliveryDetailsViewModel() {
    // DoubleCheck.lazy makes the first get on the Lazy create the view model, and later gets
    // return that same instance. Because this runs per injection, each fragment gets its own Lazy.
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(DeliveryDetailsViewModel_Factory.create()));
  }

  private VMFactory<SharedDeliveryViewModel> getVMFactoryOfSharedDeliveryViewModel() {
    // Used by four of the five inject paths. Each call wraps a fresh Lazy, so two fragments
    // injected here never share one Lazy object.
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(SharedDeliveryViewModel_Factory.create()));
  }

  private VMFactory<DeliveryOptionsViewModel> getVMFactoryOfDeliveryOptionsViewModel() {
    // Unlike the details and shared factories, these wrap the provider fields built in initialize
    // rather than a static factory instance.
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(deliveryOptionsViewModelProvider));
  }

  private VMFactory<DeliveryCheckoutViewModel> getVMFactoryOfDeliveryCheckoutViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(deliveryCheckoutViewModelProvider));
  }

  private PaymentRepository getPaymentRepository() {
    // A new PaymentRepository is made on every call. A null paymentApi throws NullPointerException
    // with this message here, not later inside the repository.
    return new PaymentRepository(Preconditions.checkNotNull(applicationComponent.paymentApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private PaymentViewModel getPaymentViewModel() {
    // Built eagerly, not behind a Lazy, so each checkout injection reads paymentApi, stripe and
    // printtAnalytics immediately and fails at inject time if any of them is null. Arguments are
    // evaluated left to right, so a null paymentApi is reported before stripe is read.
    return new PaymentViewModel(getPaymentRepository(), Preconditions.checkNotNull(applicationComponent.stripe(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.printtAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  private VMFactory<DeliveryStatusViewModel> getVMFactoryOfDeliveryStatusViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(deliveryStatusViewModelProvider));
  }

  private VMFactory<DeliveryAddressViewModel> getVMFactoryOfDeliveryAddressViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(deliveryAddressViewModelProvider));
  }

  /**
   * Order matters here: each create call receives the provider field's current value, so every
   * provider must be assigned before the factory that takes it. For example,
   * deliveryRepositoryProvider comes first because the options factory reads it on the next line.
   * Moving a factory above its provider would hand it null.
   */
  private void initialize(final ApplicationComponent applicationComponentParam) {
    this.deliveryRepositoryProvider = new DeliveryRepositoryProvider(applicationComponentParam);
    this.deliveryOptionsViewModelProvider = DeliveryOptionsViewModel_Factory.create(deliveryRepositoryProvider);
    this.applicationProvider = new ApplicationProvider(applicationComponentParam);
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
    this.printtAnalyticsProvider = new PrinttAnalyticsProvider(applicationComponentParam);
    // The same forwarding providers feed several view models; for example, userRepositoryProvider
    // serves both the checkout and the address view models.
    this.deliveryCheckoutViewModelProvider = DeliveryCheckoutViewModel_Factory.create(applicationProvider, userRepositoryProvider, deliveryRepositoryProvider, printtAnalyticsProvider);
    this.deliveryStatusViewModelProvider = DeliveryStatusViewModel_Factory.create(applicationProvider, deliveryRepositoryProvider);
    this.deliveryAddressViewModelProvider = DeliveryAddressViewModel_Factory.create(userRepositoryProvider, printtAnalyticsProvider);
  }

  @Override
  public void inject(DeliveryDetailsFragment fragment) {
    injectDeliveryDetailsFragment(fragment);
  }

  @Override
  public void inject(DeliveryOptionsFragment fragment) {
    injectDeliveryOptionsFragment(fragment);
  }

  @Override
  public void inject(DeliveryCheckoutFragment fragment) {
    injectDeliveryCheckoutFragment(fragment);
  }

  @Override
  public void inject(DeliveryStatusFragment fragment) {
    injectDeliveryStatusFragment(fragment);
  }

  @Override
  public void inject(DeliveryAddressFragment fragment) {
    injectDeliveryAddressFragment(fragment);
  }

  private DeliveryDetailsFragment injectDeliveryDetailsFragment(DeliveryDetailsFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfDeliveryDetailsViewModel());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, getVMFactoryOfSharedDeliveryViewModel());
    return instance;
  }

  private DeliveryOptionsFragment injectDeliveryOptionsFragment(DeliveryOptionsFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfDeliveryOptionsViewModel());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, getVMFactoryOfSharedDeliveryViewModel());
    return instance;
  }

  private DeliveryCheckoutFragment injectDeliveryCheckoutFragment(DeliveryCheckoutFragment instance) {
    // The payment view model is injected last and is built eagerly. If the component returns null
    // there, the exception comes after the first two fields have already been set.
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfDeliveryCheckoutViewModel());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, getVMFactoryOfSharedDeliveryViewModel());
    DeliveryCheckoutFragment_MembersInjector.injectPaymentViewModel(instance, getPaymentViewModel());
    return instance;
  }

  private DeliveryStatusFragment injectDeliveryStatusFragment(DeliveryStatusFragment instance) {
    // The status fragment gets only its own view model factory; this component sets no shared
    // delivery factory on it.
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfDeliveryStatusViewModel());
    return instance;
  }

  private DeliveryAddressFragment injectDeliveryAddressFragment(DeliveryAddressFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfDeliveryAddressViewModel());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, getVMFactoryOfSharedDeliveryViewModel());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument throws NullPointerException at once, so the builder never stores null. A
      // second call replaces the stored component.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public DeliveryComponent build() {
      // Throws IllegalStateException if applicationComponent was never set, so build cannot create
      // a component without its one dependency.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerDeliveryComponent(applicationComponent);
    }
  }

  /**
   * The four nested providers follow one pattern. Each get calls the matching ApplicationComponent
   * accessor anew, with no caching, and throws NullPointerException if it returns null.
   */
  private static class DeliveryRepositoryProvider implements Provider<DeliveryRepository> {
    private final ApplicationComponent applicationComponent;

    DeliveryRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeliveryRepository get() {
      return Preconditions.checkNotNull(applicationComponent.deliveryRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PrinttAnalyticsProvider implements Provider<PrinttAnalytics> {
    private final ApplicationComponent applicationComponent;

    PrinttAnalyticsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PrinttAnalytics get() {
      // PrinttAnalytics is reached through this provider for the checkout and address view models,
      // but read directly from the component in getPaymentViewModel.
      return Preconditions.checkNotNull(applicationComponent.printtAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
