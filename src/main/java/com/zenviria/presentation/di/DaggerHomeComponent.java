/*
 * Fills in two home-screen fragments, taking shared dependencies from an ApplicationComponent that
 * the Builder must be given before build. The discounts fragment receives a view-model factory
 * that wraps a provider chain built once in initialize. The options fragment receives a
 * PaymentViewModel that is assembled by hand on every inject call from the payment API and other
 * services of the application component. Each dependency read from the application component is
 * null-checked, and a null throws.
 */
package com.zenviria.presentation.di;

import com.zenviria.presentation.home.options.OptionsFragment;
import com.zenviria.presentation.home.options.OptionsFragment_MembersInjector;
import com.zenviria.presentation.home.vouchers.MyDiscountsFragment;
import com.zenviria.presentation.home.vouchers.MyDiscountsViewModel;
import com.zenviria.presentation.home.vouchers.MyDiscountsViewModel_Factory;
import com.zenviria.sdk.common.domain.repository.DiscountsRepository;
import com.zenviria.sdk.core.data.repository.PaymentRepository;
import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.di.VMFactory_Factory;
import com.zenviria.sdk.core.di.components.ApplicationComponent;
import com.zenviria.sdk.core.payment.presentation.PaymentViewModel;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private final ApplicationComponent applicationComponent;

  private Provider<DiscountsRepository> discountsRepositoryProvider;

  private Provider<MyDiscountsViewModel> myDiscountsViewModelProvider;

  private DaggerHomeComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck.lazy creates the view model on the first get() and hands back the same one
   * afterwards. A new Lazy is made on each call here, so every injected fragment gets its own
   * factory and its own view model.
   */
  private VMFactory<MyDiscountsViewModel> getVMFactoryOfMyDiscountsViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(myDiscountsViewModelProvider));
  }

  private PaymentRepository getPaymentRepository() {
    return new PaymentRepository(Preconditions.checkNotNull(applicationComponent.paymentApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Nothing is cached, so each inject(OptionsFragment) builds a new repository and a new view
   * model.
   */
  private PaymentViewModel getPaymentViewModel() {
    return new PaymentViewModel(getPaymentRepository(), Preconditions.checkNotNull(applicationComponent.stripe(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.printtAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationComponent applicationComponentParam) {
    this.discountsRepositoryProvider = new com_zenviria_sdk_core_di_components_ApplicationComponent_discountsRepository(applicationComponentParam);
    this.myDiscountsViewModelProvider = MyDiscountsViewModel_Factory.create(discountsRepositoryProvider);
  }

  @Override
  public void inject(MyDiscountsFragment fragment) {
    injectMyDiscountsFragment(fragment);
  }

  @Override
  public void inject(OptionsFragment fragment) {
    injectOptionsFragment(fragment);
  }

  private MyDiscountsFragment injectMyDiscountsFragment(MyDiscountsFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfMyDiscountsViewModel());
    return instance;
  }

  private OptionsFragment injectOptionsFragment(OptionsFragment instance) {
    OptionsFragment_MembersInjector.injectPaymentViewModel(instance, getPaymentViewModel());
    return instance;
  }

  private static class com_zenviria_sdk_core_di_components_ApplicationComponent_discountsRepository implements Provider<DiscountsRepository> {
    private final ApplicationComponent applicationComponent;

    com_zenviria_sdk_core_di_components_ApplicationComponent_discountsRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DiscountsRepository get() {
      return Preconditions.checkNotNull(applicationComponent.discountsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Fails with an exception if applicationComponent(...) was never called; passing null to that
     * setter fails as well.
     */
    public HomeComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomeComponent(applicationComponent);
    }
  }
}
