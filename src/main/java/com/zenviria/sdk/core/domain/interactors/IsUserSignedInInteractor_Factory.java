/*
 * Dagger factory for IsUserSignedInInteractor. It keeps providers for the executor, the
 * post-execution thread and the authorization repository, which is called sessionRepository here
 * to match the interactor's parameter name. get builds a fresh interactor from them on each call.
 * create wraps the providers, and newIsUserSignedInInteractor builds from ready instances without
 * the providers.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsUserSignedInInteractor_Factory implements Factory<IsUserSignedInInteractor> {
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  /**
   * Supplies the AuthorizationRepository that the interactor stores as sessionRepository and
   * queries in its observable.
   */
  private final Provider<AuthorizationRepository> sessionRepositoryProvider;

  public IsUserSignedInInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthorizationRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Pulls from each provider every time it is called, in constructor order: executor,
   * post-execution thread, repository.
   */
  @Override
  public IsUserSignedInInteractor get() {
    return new IsUserSignedInInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static IsUserSignedInInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthorizationRepository> sessionRepositoryProvider) {
    return new IsUserSignedInInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Direct construction path. The caller is responsible for passing the executor bound for
   * background work.
   */
  public static IsUserSignedInInteractor newIsUserSignedInInteractor(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      AuthorizationRepository sessionRepository) {
    return new IsUserSignedInInteractor(threadExecutor, postExecutionThread, sessionRepository);
  }
}
