/*
 * Supplies OrdersRepository to Dagger: get() resolves an OrdersApi from the stored provider and
 * hands it to the static proxy, which calls DataSourceModule.provideOrdersRepository and rejects a
 * null result.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.data.network.api.OrdersApi;
import com.zenviria.sdk.core.data.repository.OrdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for creating instances of {@link OrdersRepository}.
 *
 * <p>This class implements the {@link Factory} interface for dependency injection
 * using the {@link OrdersApi}.</p>
 *
 */
public final class DataSourceModule_ProvideOrdersRepositoryFactory implements Factory<OrdersRepository> {
  /**
   * A provider is held instead of an OrdersApi instance, so the API is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<OrdersApi> ordersApiProvider;

  public DataSourceModule_ProvideOrdersRepositoryFactory(Provider<OrdersApi> ordersApiProvider) {
    this.ordersApiProvider = ordersApiProvider;
  }

  @Override
  public OrdersRepository get() {
    return proxyProvideOrdersRepository(ordersApiProvider.get());
  }

  public static DataSourceModule_ProvideOrdersRepositoryFactory create(
      Provider<OrdersApi> ordersApiProvider) {
    return new DataSourceModule_ProvideOrdersRepositoryFactory(ordersApiProvider);
  }

  public static OrdersRepository proxyProvideOrdersRepository(OrdersApi ordersApi) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module method
    // returns null, so no null repository reaches an injection site.
    return Preconditions.checkNotNull(DataSourceModule.provideOrdersRepository(ordersApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
