/*
 * Supplies GetUserDataInteractor instances to Dagger. It stores providers for the thread executor,
 * the post-execution thread and the user repository. Every get resolves each provider again and
 * builds a fresh interactor from the results, so nothing is cached between calls.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserDataInteractor_Factory implements Factory<GetUserDataInteractor> {
  /**
   * These provider fields are final and assigned in the constructor only. All three are read on
   * every get, so none may be null.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserDataInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserDataInteractor get() {
    return new GetUserDataInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Returns a factory around the providers; none of them is called yet.
   */
  public static GetUserDataInteractor_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserDataInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  /**
   * Constructs the interactor directly from dependencies the caller already has, without using
   * providers.
   */
  public static GetUserDataInteractor newGetUserDataInteractor(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, UserRepository userRepository) {
    return new GetUserDataInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}
