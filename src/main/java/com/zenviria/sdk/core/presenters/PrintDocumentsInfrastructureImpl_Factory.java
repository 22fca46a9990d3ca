/*
 * Builds PrintDocumentsInfrastructureImpl instances for Dagger from a UserRepository provider and
 * a PusherManager provider. get fetches one of each on every call and constructs a new instance,
 * so each instance gets its own subject. create only stores the two providers.
 * newPrintDocumentsInfrastructureImpl calls the constructor with a repository and manager the
 * caller already holds.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.pusher.PusherManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrintDocumentsInfrastructureImpl_Factory implements Factory<PrintDocumentsInfrastructureImpl> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<PusherManager> pusherManagerProvider;

  public PrintDocumentsInfrastructureImpl_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PusherManager> pusherManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.pusherManagerProvider = pusherManagerProvider;
  }

  @Override
  public PrintDocumentsInfrastructureImpl get() {
    // The repository goes first and the pusher manager second, matching the constructor.
    return new PrintDocumentsInfrastructureImpl(
        userRepositoryProvider.get(), pusherManagerProvider.get());
  }

  public static PrintDocumentsInfrastructureImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PusherManager> pusherManagerProvider) {
    return new PrintDocumentsInfrastructureImpl_Factory(
        userRepositoryProvider, pusherManagerProvider);
  }

  /** Proxies {@link PrintDocumentsInfrastructureImpl#PrintDocumentsInfrastructureImpl} */
  public static PrintDocumentsInfrastructureImpl newPrintDocumentsInfrastructureImpl(
      UserRepository userRepository, PusherManager pusherManager) {
    return new PrintDocumentsInfrastructureImpl(userRepository, pusherManager);
  }
}
