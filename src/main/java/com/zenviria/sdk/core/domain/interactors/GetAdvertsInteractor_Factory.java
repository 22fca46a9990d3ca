/*
 * Supplies GetAdvertsInteractor instances to Dagger. The constructor stores three providers: a
 * thread executor, a post-execution thread and a user repository. Each call to get asks every
 * provider again and passes the results to the interactor's constructor in that order. Nothing is
 * cached, so each get yields a separate interactor.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAdvertsInteractor_Factory implements Factory<GetAdvertsInteractor> {
  /**
   * The three provider fields are final and set only by the constructor. get dereferences all of
   * them, so none may be null by the time Dagger calls it.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetAdvertsInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetAdvertsInteractor get() {
    return new GetAdvertsInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Only wraps the given providers; no provider is called until get runs.
   */
  public static GetAdvertsInteractor_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetAdvertsInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  /**
   * Builds the interactor directly from dependencies the caller already holds, bypassing the
   * providers entirely.
   */
  public static GetAdvertsInteractor newGetAdvertsInteractor(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, UserRepository userRepository) {
    return new GetAdvertsInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}
