/*
 * Dagger factory for IsPremiumInteractor. It holds providers for the background thread executor,
 * the post-execution thread and the user repository, and turns them into a new interactor on each
 * get call. create wraps the three providers once for the injector. newIsPremiumInteractor builds
 * an interactor directly from ready instances.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsPremiumInteractor_Factory implements Factory<IsPremiumInteractor> {
  /**
   * These fields are final and set only in the constructor, so one factory always draws from the
   * same three sources.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public IsPremiumInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Resolves all three providers on every call, so two calls give two separate interactor objects.
   */
  @Override
  public IsPremiumInteractor get() {
    return new IsPremiumInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get());
  }

  public static IsPremiumInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new IsPremiumInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  /**
   * Static route for callers that already hold the dependencies. It makes no provider lookups.
   */
  public static IsPremiumInteractor newIsPremiumInteractor(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      UserRepository userRepository) {
    return new IsPremiumInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}
