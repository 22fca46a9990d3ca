/*
 * Supplies SignOutInteractor instances to Dagger from three providers: a thread executor, a
 * post-execution thread and an AuthorizationRepository. Nothing is resolved at construction. Each
 * get() asks every provider again and constructs a new interactor, so the SignOutInteractor
 * constructor runs again on every call. The static create method wraps providers into a factory,
 * while the static new method constructs the interactor from ready instances.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOutInteractor_Factory implements Factory<SignOutInteractor> {
  /**
   * Held as a provider so the lookup is deferred to each get() call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AuthorizationRepository> sessionRepositoryProvider;

  public SignOutInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthorizationRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Arguments go in constructor order: executor, post-execution thread, then repository.
   */
  @Override
  public SignOutInteractor get() {
    return new SignOutInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SignOutInteractor_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<AuthorizationRepository> sessionRepositoryProvider) {    
    return new SignOutInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SignOutInteractor newSignOutInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AuthorizationRepository sessionRepository) {
    return new SignOutInteractor(threadExecutor, postExecutionThread, sessionRepository);
  }
}
