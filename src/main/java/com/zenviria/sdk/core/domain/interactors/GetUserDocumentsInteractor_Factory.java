/*
 * Supplies GetUserDocumentsInteractor instances to Dagger. It holds providers for the thread
 * executor, the post-execution thread and the user repository, and get asks each provider for a
 * value and passes the results to the interactor's constructor. A new interactor comes back from
 * every call, so no instance is shared between consumers of this factory.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserDocumentsInteractor_Factory implements Factory<GetUserDocumentsInteractor> {
  /**
   * The three provider fields are final and set once in the constructor. get calls all of them, so
   * each must be non-null.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserDocumentsInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserDocumentsInteractor get() {
    return new GetUserDocumentsInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Stores the providers in a new factory; no dependency is resolved until get runs.
   */
  public static GetUserDocumentsInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserDocumentsInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  /**
   * Builds the interactor from concrete dependencies, bypassing the providers.
   */
  public static GetUserDocumentsInteractor newGetUserDocumentsInteractor(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, UserRepository userRepository) {
    return new GetUserDocumentsInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}
