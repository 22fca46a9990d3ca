/*
 * Supplies a PrintDocumentsInfrastructure by resolving a UserRepository and a PusherManager from
 * the injected providers and handing them, in that order, to the static
 * InfrastructureModule.providePrintDocumentsInfrastructure method. Construction only stores the
 * two providers. Every get() repeats the whole lookup and module call, so any reuse of a single
 * instance has to come from the providers or the module method, not from this class.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.printer.PrintDocumentsInfrastructure;
import com.zenviria.sdk.common.pusher.PusherManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfrastructureModule_ProvidePrintDocumentsInfrastructureFactory implements Factory<PrintDocumentsInfrastructure> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PusherManager> pusherManagerProvider;

  public InfrastructureModule_ProvidePrintDocumentsInfrastructureFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PusherManager> pusherManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.pusherManagerProvider = pusherManagerProvider;
  }

  @Override
  public PrintDocumentsInfrastructure get() {
    // Both providers are read at call time, left to right, not when the factory is built.
    return proxyProvidePrintDocumentsInfrastructure(userRepositoryProvider.get(), pusherManagerProvider.get());
  }

  public static InfrastructureModule_ProvidePrintDocumentsInfrastructureFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PusherManager> pusherManagerProvider) {
    return new InfrastructureModule_ProvidePrintDocumentsInfrastructureFactory(userRepositoryProvider, pusherManagerProvider);
  }

  /** Proxies {@link InfrastructureModule#providePrintDocumentsInfrastructure(UserRepository, PusherManager)}. */
  public static PrintDocumentsInfrastructure proxyProvidePrintDocumentsInfrastructure(
      UserRepository repository, PusherManager pusherManager) {
    // If the module method yields null, this throws a NullPointerException with the quoted
    // message, so get() never returns null.
    return Preconditions.checkNotNull(
        InfrastructureModule.providePrintDocumentsInfrastructure(repository, pusherManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
