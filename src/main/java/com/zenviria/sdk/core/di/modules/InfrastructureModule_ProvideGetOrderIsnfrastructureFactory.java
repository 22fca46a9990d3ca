/*
 * Supplies GetOrdersInfrastructure by resolving a UserRepository and a PusherManager and passing
 * them to InfrastructureModule.provideGetOrderIsnfrastructure, which builds a new
 * GetOrdersInfrastructureImpl from them; the static proxy rejects a null result.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.order.GetOrdersInfrastructure;
import com.zenviria.sdk.common.pusher.PusherManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for creating instances of {@link GetOrdersInfrastructure}.
 *
 * <p>This class implements the {@link Factory} interface, which is used
 * for dependency injection in Dagger. It provides an instance of
 * {@link GetOrdersInfrastructure} using the given dependencies.</p>
 *
 */
public final class InfrastructureModule_ProvideGetOrderIsnfrastructureFactory implements Factory<GetOrdersInfrastructure> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PusherManager> pusherManagerProvider;

  public InfrastructureModule_ProvideGetOrderIsnfrastructureFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PusherManager> pusherManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.pusherManagerProvider = pusherManagerProvider;
  }

  @Override
  public GetOrdersInfrastructure get() {
    // Each call resolves both dependencies and reaches the module method, which constructs a fresh
    // GetOrdersInfrastructureImpl; the factory caches nothing, so single-instance behaviour for
    // the @Singleton binding has to come from outside this class.
    return proxyProvideGetOrderIsnfrastructure(userRepositoryProvider.get(), pusherManagerProvider.get());
  }

  public static InfrastructureModule_ProvideGetOrderIsnfrastructureFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PusherManager> pusherManagerProvider) {
    return new InfrastructureModule_ProvideGetOrderIsnfrastructureFactory(userRepositoryProvider, pusherManagerProvider);
  }

  public static GetOrdersInfrastructure proxyProvideGetOrderIsnfrastructure(
      UserRepository userRepository, PusherManager pusherManager) {
    // With the module body shown, the result cannot be null because it is a newly constructed
    // object, but checkNotNull would raise a NullPointerException with this message if that
    // changed.
    return Preconditions.checkNotNull(InfrastructureModule.provideGetOrderIsnfrastructure(userRepository, pusherManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
