/*
 * Supplies the delivery repository by fetching the OrdersRepository from its provider and passing
 * it to DataSourceModule.provideDeliveryRepository.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.domain.repository.DeliveryRepository;
import com.zenviria.sdk.core.data.repository.OrdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideDeliveryRepositoryFactory
    implements Factory<DeliveryRepository> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public DataSourceModule_ProvideDeliveryRepositoryFactory(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  /**
   * The orders repository is resolved when get is called, not when this factory is built, so
   * creating the factory does not create one.
   */
  @Override
  public DeliveryRepository get() {
    return proxyProvideDeliveryRepository(ordersRepositoryProvider.get());
  }

  public static DataSourceModule_ProvideDeliveryRepositoryFactory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new DataSourceModule_ProvideDeliveryRepositoryFactory(ordersRepositoryProvider);
  }

  /**
   * Returns whatever the module method returns, or throws NullPointerException with the message
   * when that result is null.
   */
  public static DeliveryRepository proxyProvideDeliveryRepository(
      OrdersRepository ordersRepository) {
    return Preconditions.checkNotNull(
        DataSourceModule.provideDeliveryRepository(ordersRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
