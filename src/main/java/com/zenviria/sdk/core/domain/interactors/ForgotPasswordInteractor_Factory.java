/*
 * Builds ForgotPasswordInteractor instances for Dagger from three Providers kept in final fields.
 * get draws one value from each provider in constructor order and returns a new interactor on
 * every call, with no email set. create wraps the providers into a factory, and
 * newForgotPasswordInteractor builds an interactor from values the caller already holds.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordInteractor_Factory implements Factory<ForgotPasswordInteractor> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AuthorizationRepository> sessionRepositoryProvider;

  public ForgotPasswordInteractor_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthorizationRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public ForgotPasswordInteractor get() {
    // A fresh interactor per call, so an email set through init on one object is never seen by
    // another.
    return new ForgotPasswordInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static ForgotPasswordInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthorizationRepository> sessionRepositoryProvider) {
    return new ForgotPasswordInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses the providers and the "background_thread" qualifier; the caller supplies the executor
   * directly.
   */
  public static ForgotPasswordInteractor newForgotPasswordInteractor(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      AuthorizationRepository repository) {
    return new ForgotPasswordInteractor(threadExecutor, postExecutionThread, repository);
  }
}
