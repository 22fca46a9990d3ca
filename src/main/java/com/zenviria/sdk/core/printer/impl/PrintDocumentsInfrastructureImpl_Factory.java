/*
 * Dagger factory for PrintDocumentsInfrastructureImpl keeping providers for the user repository
 * and pusher manager. get() asks both providers for an instance on each call and builds a new
 * infrastructure object, create() wraps the providers, and newPrintDocumentsInfrastructureImpl
 * builds one from instances the caller supplies.
 */
package com.zenviria.sdk.core.printer.impl;

import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.pusher.PusherManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrintDocumentsInfrastructureImpl_Factory
    implements Factory<PrintDocumentsInfrastructureImpl> {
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
    // Repository first, then pusher manager, matching the constructor.
    return new PrintDocumentsInfrastructureImpl(
        userRepositoryProvider.get(), pusherManagerProvider.get());
  }

  public static PrintDocumentsInfrastructureImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PusherManager> pusherManagerProvider) {
    // No instance is requested here; the providers are only read when get() runs.
    return new PrintDocumentsInfrastructureImpl_Factory(
        userRepositoryProvider, pusherManagerProvider);
  }

  public static PrintDocumentsInfrastructureImpl newPrintDocumentsInfrastructureImpl(
      UserRepository userRepository, PusherManager pusherManager) {
    return new PrintDocumentsInfrastructureImpl(userRepository, pusherManager);
  }
}
