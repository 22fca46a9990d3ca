/*
 * Builds ChangePasswordInteractor instances for Dagger from three Providers kept in final fields.
 * get draws one value from each provider in constructor order and returns a new interactor on
 * every call, with no passwords set. create wraps the providers into a factory, and
 * newChangePasswordInteractor builds an interactor from values the caller already holds.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordInteractor_Factory implements Factory<ChangePasswordInteractor> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> sessionRepositoryProvider;

  public ChangePasswordInteractor_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public ChangePasswordInteractor get() {
    // The repository provider supplies a UserRepository; a new interactor is made on each call, so
    // init state is never shared between calls.
    return new ChangePasswordInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static ChangePasswordInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> sessionRepositoryProvider) {
    return new ChangePasswordInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses the providers and the "background_thread" qualifier; the caller supplies the
   * executor.
   */
  public static ChangePasswordInteractor newChangePasswordInteractor(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      UserRepository repository) {
    return new ChangePasswordInteractor(threadExecutor, postExecutionThread, repository);
  }
}
