/*
 * Builds GoogleSignInInteractor instances for Dagger from three providers: a thread executor, a
 * post-execution thread and an authorization repository. The injector calls create once to wrap
 * the providers, then calls get each time it needs an interactor. newGoogleSignInInteractor skips
 * the providers and takes instances that are already built. Every path passes the arguments in the
 * order the interactor constructor expects.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSignInInteractor_Factory implements Factory<GoogleSignInInteractor> {
  /**
   * The factory keeps providers rather than values, so each dependency is looked up when get runs,
   * not when the factory is built.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  public GoogleSignInInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  /**
   * Asks each provider once per call and builds a new interactor every time. Whether the
   * dependencies are shared between interactors depends on how those providers are bound.
   */
  @Override
  public GoogleSignInInteractor get() {
    return new GoogleSignInInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        authorizationRepositoryProvider.get());
  }

  public static GoogleSignInInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    return new GoogleSignInInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, authorizationRepositoryProvider);
  }

  public static GoogleSignInInteractor newGoogleSignInInteractor(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      AuthorizationRepository authorizationRepository) {
    return new GoogleSignInInteractor(threadExecutor, postExecutionThread, authorizationRepository);
  }
}
