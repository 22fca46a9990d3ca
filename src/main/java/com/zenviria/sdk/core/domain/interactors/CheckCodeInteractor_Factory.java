/*
 * Builds CheckCodeInteractor instances for Dagger from three Providers kept in final fields. get
 * takes one value from each provider in constructor order and returns a new interactor each time,
 * with no code set. create wraps the providers into a factory, and newCheckCodeInteractor builds
 * an interactor straight from values already in hand.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckCodeInteractor_Factory implements Factory<CheckCodeInteractor> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AuthorizationRepository> sessionRepositoryProvider;

  public CheckCodeInteractor_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthorizationRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public CheckCodeInteractor get() {
    // Fresh object per call, so a code set through init on one interactor never leaks into
    // another.
    return new CheckCodeInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static CheckCodeInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthorizationRepository> sessionRepositoryProvider) {
    return new CheckCodeInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses the providers, so the "background_thread" qualifier is not applied and the caller
   * chooses the executor.
   */
  public static CheckCodeInteractor newCheckCodeInteractor(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      AuthorizationRepository repository) {
    return new CheckCodeInteractor(threadExecutor, postExecutionThread, repository);
  }
}
