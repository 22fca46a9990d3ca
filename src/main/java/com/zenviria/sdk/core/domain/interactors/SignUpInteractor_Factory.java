/*
 * Supplies SignUpInteractor instances to Dagger from three providers: a thread executor, a
 * post-execution thread and an AuthorizationRepository. The providers are only stored at
 * construction. Each get() resolves all three again and builds a new interactor, so sign-up data
 * set on one instance stays with it. The static create method wraps providers into a factory, and
 * the static new method builds the interactor from ready instances.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpInteractor_Factory implements Factory<SignUpInteractor> {
  /**
   * A provider, so the executor is looked up at each get() call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AuthorizationRepository> sessionRepositoryProvider;

  public SignUpInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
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
  public SignUpInteractor get() {
    return new SignUpInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SignUpInteractor_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<AuthorizationRepository> sessionRepositoryProvider) {    
    return new SignUpInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SignUpInteractor newSignUpInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AuthorizationRepository sessionRepository) {
    return new SignUpInteractor(threadExecutor, postExecutionThread, sessionRepository);
  }
}
