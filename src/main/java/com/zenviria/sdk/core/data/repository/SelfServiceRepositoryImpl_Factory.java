/*
 * Dagger factory that builds a SelfServiceRepositoryImpl around an OrdersRepository from its
 * provider, the same dependency shape the delivery factory uses.
 */
package com.zenviria.sdk.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfServiceRepositoryImpl_Factory
    implements Factory<SelfServiceRepositoryImpl> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public SelfServiceRepositoryImpl_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public SelfServiceRepositoryImpl get() {
    // The OrdersRepository provider is resolved on every call, so whether instances are shared
    // depends on that provider's scope.
    return new SelfServiceRepositoryImpl(ordersRepositoryProvider.get());
  }

  public static SelfServiceRepositoryImpl_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new SelfServiceRepositoryImpl_Factory(ordersRepositoryProvider);
  }

  /**
   * Wraps an OrdersRepository the caller already holds, with no provider lookup.
   */
  public static SelfServiceRepositoryImpl newSelfServiceRepositoryImpl(
      OrdersRepository ordersRepository) {
    return new SelfServiceRepositoryImpl(ordersRepository);
  }
}
