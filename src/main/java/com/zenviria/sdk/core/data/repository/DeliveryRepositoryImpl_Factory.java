/*
 * Dagger factory that builds a DeliveryRepositoryImpl around an OrdersRepository taken from its
 * provider on each get call. OrdersRepository is in this same package, which is why it needs no
 * import.
 */
package com.zenviria.sdk.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryRepositoryImpl_Factory implements Factory<DeliveryRepositoryImpl> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public DeliveryRepositoryImpl_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public DeliveryRepositoryImpl get() {
    // Each call resolves the provider again, so whether deliveries share one OrdersRepository
    // depends on that provider's scope.
    return new DeliveryRepositoryImpl(ordersRepositoryProvider.get());
  }

  public static DeliveryRepositoryImpl_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new DeliveryRepositoryImpl_Factory(ordersRepositoryProvider);
  }

  /**
   * Wraps an OrdersRepository the caller already holds, with no provider lookup.
   */
  public static DeliveryRepositoryImpl newDeliveryRepositoryImpl(
      OrdersRepository ordersRepository) {
    return new DeliveryRepositoryImpl(ordersRepository);
  }
}
