/*
 * Produces SelfServiceRepository by resolving an OrdersRepository and handing it to
 * DataSourceModule.provideSelfServiceRepository through a null-checking static proxy, so this
 * binding cannot be satisfied unless an OrdersRepository binding is.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.domain.repository.SelfServiceRepository;
import com.zenviria.sdk.core.data.repository.OrdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for creating instances of {@link SelfServiceRepository}.
 *
 * <p>The {@code DataSourceModule_ProvideSelfServiceRepositoryFactory} class implements the
 * {@link Factory} interface for dependency injection using the {@link OrdersRepository}
 * as a dependency.</p>
 *
 */
public final class DataSourceModule_ProvideSelfServiceRepositoryFactory implements Factory<SelfServiceRepository> {
  /**
   * Holds the OrdersRepository provider, so no repository is resolved until get() is called.
   */
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public DataSourceModule_ProvideSelfServiceRepositoryFactory(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public SelfServiceRepository get() {
    // Each call resolves one OrdersRepository and makes one module call; any sharing of instances
    // comes from the provider's scoping, since this class keeps none.
    return proxyProvideSelfServiceRepository(ordersRepositoryProvider.get());
  }

  public static DataSourceModule_ProvideSelfServiceRepositoryFactory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new DataSourceModule_ProvideSelfServiceRepositoryFactory(ordersRepositoryProvider);
  }

  public static SelfServiceRepository proxyProvideSelfServiceRepository(
      OrdersRepository ordersRepository) {
    // checkNotNull turns a null from the module method into a NullPointerException carrying the
    // message shown.
    return Preconditions.checkNotNull(DataSourceModule.provideSelfServiceRepository(ordersRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
