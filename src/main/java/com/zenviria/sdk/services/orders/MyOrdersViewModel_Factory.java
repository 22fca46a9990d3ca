package com.zenviria.sdk.services.orders;

import com.zenviria.sdk.core.data.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrdersViewModel_Factory implements Factory<MyOrdersViewModel> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public MyOrdersViewModel_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public MyOrdersViewModel get() {
    return new MyOrdersViewModel(ordersRepositoryProvider.get());
  }

  public static MyOrdersViewModel_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new MyOrdersViewModel_Factory(ordersRepositoryProvider);
  }

  public static MyOrdersViewModel newMyOrdersViewModel(OrdersRepository ordersRepository) {
    return new MyOrdersViewModel(ordersRepository);
  }
}
