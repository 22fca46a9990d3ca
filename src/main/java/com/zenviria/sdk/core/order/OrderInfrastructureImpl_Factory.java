/*
 * Builds OrderInfrastructureImpl for dependency injection from providers of the user repository
 * and the pusher manager. The constructor keeps both providers, and get resolves them on each call
 * to construct a fresh instance. create wraps providers in a new factory, and
 * newOrderInfrastructureImpl builds from instances without providers.
 */
package com.zenviria.sdk.core.order;

import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.pusher.PusherManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderInfrastructureImpl_Factory implements Factory<OrderInfrastructureImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PusherManager> pusherManagerProvider;

  public OrderInfrastructureImpl_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PusherManager> pusherManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.pusherManagerProvider = pusherManagerProvider;
  }

  /**
   * No caching happens here, so two calls give two instances that do not share a subject.
   */
  @Override
  public OrderInfrastructureImpl get() {
    return new OrderInfrastructureImpl(userRepositoryProvider.get(), pusherManagerProvider.get());
  }

  public static OrderInfrastructureImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PusherManager> pusherManagerProvider) {
    return new OrderInfrastructureImpl_Factory(userRepositoryProvider, pusherManagerProvider);
  }

  public static OrderInfrastructureImpl newOrderInfrastructureImpl(UserRepository userRepository,
      PusherManager pusherManager) {
    return new OrderInfrastructureImpl(userRepository, pusherManager);
  }
}
