package com.zenviria.sdk.services.di;

import com.zenviria.sdk.core.data.repository.OrdersRepository;
import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.di.VMFactory_Factory;
import com.zenviria.sdk.core.di.components.ApplicationComponent;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.services.orders.MyOrdersFragment;
import com.zenviria.sdk.services.orders.MyOrdersViewModel;
import com.zenviria.sdk.services.orders.MyOrdersViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServicesComponent implements ServicesComponent {
  private Provider<OrdersRepository> ordersRepositoryProvider;

  private Provider<MyOrdersViewModel> myOrdersViewModelProvider;

  private DaggerServicesComponent(ApplicationComponent applicationComponentParam) {

    initialize(applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private VMFactory<MyOrdersViewModel> getVMFactoryOfMyOrdersViewModel() {
    return VMFactory_Factory.newVMFactory(DoubleCheck.lazy(myOrdersViewModelProvider));
  }

  private void initialize(final ApplicationComponent applicationComponentParam) {
    this.ordersRepositoryProvider = new OrdersRepositoryProvider(applicationComponentParam);
    this.myOrdersViewModelProvider = MyOrdersViewModel_Factory.create(ordersRepositoryProvider);
  }

  @Override
  public void inject(MyOrdersFragment fragment) {
    injectMyOrdersFragment(fragment);
  }

  private MyOrdersFragment injectMyOrdersFragment(MyOrdersFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, getVMFactoryOfMyOrdersViewModel());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ServicesComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerServicesComponent(applicationComponent);
    }
  }

  private static class OrdersRepositoryProvider implements Provider<OrdersRepository> {
    private final ApplicationComponent applicationComponent;

    OrdersRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OrdersRepository get() {
      return Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
