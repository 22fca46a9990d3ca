/*
 * Builds GetOrdersInfrastructureImpl for dependency injection from a user repository provider and
 * a pusher manager provider. The constructor stores both providers. get resolves each provider on
 * every call and passes the values, repository first, to a new instance. create wraps providers
 * the same way, and newGetOrdersInfrastructureImpl builds straight from ready instances.
 */
package com.zenviria.sdk.core.order;

import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.pusher.PusherManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrdersInfrastructureImpl_Factory implements Factory<GetOrdersInfrastructureImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PusherManager> pusherManagerProvider;

  public GetOrdersInfrastructureImpl_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PusherManager> pusherManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.pusherManagerProvider = pusherManagerProvider;
  }

  /**
   * Nothing is cached here, so each call yields a new instance with its own lazily created
   * subject.
   */
  @Override
  public GetOrdersInfrastructureImpl get() {
    return new GetOrdersInfrastructureImpl(
        userRepositoryProvider.get(),
        pusherManagerProvider.get());
  }

  public static GetOrdersInfrastructureImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PusherManager> pusherManagerProvider) {
    return new GetOrdersInfrastructureImpl_Factory(userRepositoryProvider, pusherManagerProvider);
  }

  public static GetOrdersInfrastructureImpl newGetOrdersInfrastructureImpl(
      UserRepository userRepository, PusherManager pusherManager) {
    return new GetOrdersInfrastructureImpl(userRepository, pusherManager);
  }
}
