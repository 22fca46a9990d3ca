/*
 * Supplies an OrderInfrastructure to the dependency graph by taking a UserRepository and a
 * PusherManager from their injected providers and passing both to the static
 * InfrastructureModule.provideOrderInfrastructure method. The providers are stored at construction
 * but not queried until get() runs. Each get() call resolves both providers again and calls the
 * module method again, since nothing is cached in this class. A null result is never handed back.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.order.OrderInfrastructure;
import com.zenviria.sdk.common.pusher.PusherManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfrastructureModule_ProvideOrderInfrastructureFactory implements Factory<OrderInfrastructure> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PusherManager> pusherManagerProvider;

  public InfrastructureModule_ProvideOrderInfrastructureFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PusherManager> pusherManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.pusherManagerProvider = pusherManagerProvider;
  }

  @Override
  public OrderInfrastructure get() {
    // Java evaluates arguments left to right, so the repository provider is always asked before
    // the pusher provider.
    return proxyProvideOrderInfrastructure(userRepositoryProvider.get(), pusherManagerProvider.get());
  }

  public static InfrastructureModule_ProvideOrderInfrastructureFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PusherManager> pusherManagerProvider) {
    return new InfrastructureModule_ProvideOrderInfrastructureFactory(userRepositoryProvider, pusherManagerProvider);
  }

  /** Proxies {@link InfrastructureModule#provideOrderInfrastructure(UserRepository, PusherManager)}. */
  public static OrderInfrastructure proxyProvideOrderInfrastructure(
      UserRepository repository, PusherManager pusherManager) {
    return Preconditions.checkNotNull(
        InfrastructureModule.provideOrderInfrastructure(repository, pusherManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
