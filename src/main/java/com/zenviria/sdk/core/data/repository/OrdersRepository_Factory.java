/*
 * Dagger factory that builds an OrdersRepository from an OrdersApi provider. The delivery and
 * self-service factories take their repository from a provider of this same type.
 */
package com.zenviria.sdk.core.data.repository;

import com.zenviria.sdk.common.data.network.api.OrdersApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersRepository_Factory implements Factory<OrdersRepository> {
  private final Provider<OrdersApi> ordersApiProvider;

  public OrdersRepository_Factory(Provider<OrdersApi> ordersApiProvider) {
    this.ordersApiProvider = ordersApiProvider;
  }

  @Override
  public OrdersRepository get() {
    // A new OrdersRepository is built on every call, with the OrdersApi resolved again each time.
    return new OrdersRepository(ordersApiProvider.get());
  }

  public static OrdersRepository_Factory create(Provider<OrdersApi> ordersApiProvider) {
    return new OrdersRepository_Factory(ordersApiProvider);
  }

  /**
   * Builds the repository from an already resolved OrdersApi.
   */
  public static OrdersRepository newOrdersRepository(OrdersApi ordersApi) {
    return new OrdersRepository(ordersApi);
  }
}
