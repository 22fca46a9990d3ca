/*
 * Supplies SocialSignInInteractor instances to Dagger from three providers: a thread executor, a
 * post-execution thread and an AuthorizationRepository. Construction only stores the providers.
 * Each get() asks all of them again and returns a new interactor, so a token stored by init is
 * never shared between instances. The static create method wraps providers into a factory, while
 * the static new method builds the interactor directly from instances.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialSignInInteractor_Factory implements Factory<SocialSignInInteractor> {
  /**
   * Held as a provider so the lookup is deferred to each get() call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AuthorizationRepository> sessionRepositoryProvider;

  public SocialSignInInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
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
  public SocialSignInInteractor get() {
    return new SocialSignInInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SocialSignInInteractor_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<AuthorizationRepository> sessionRepositoryProvider) {    
    return new SocialSignInInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SocialSignInInteractor newSocialSignInInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AuthorizationRepository sessionRepository) {
    return new SocialSignInInteractor(threadExecutor, postExecutionThread, sessionRepository);
  }
}
