/*
 * Supplies SignInInteractor instances to Dagger from three providers: a thread executor, a
 * post-execution thread and an AuthorizationRepository. The providers are only stored at
 * construction. Each get() asks all three again and creates a new interactor, so sign-in inputs
 * set on one instance are not shared with another. The static create method wraps providers into a
 * factory, and the static new method builds the interactor straight from instances.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInInteractor_Factory implements Factory<SignInInteractor> {
  /**
   * A provider, so the executor is looked up at each get() call rather than once.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AuthorizationRepository> sessionRepositoryProvider;

  public SignInInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthorizationRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Arguments are passed in constructor order: executor, post-execution thread, then repository.
   */
  @Override
  public SignInInteractor get() {
    return new SignInInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SignInInteractor_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<AuthorizationRepository> sessionRepositoryProvider) {    
    return new SignInInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SignInInteractor newSignInInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AuthorizationRepository sessionRepository) {
    return new SignInInteractor(threadExecutor, postExecutionThread, sessionRepository);
  }
}
