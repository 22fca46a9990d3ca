/*
 * Supplies GetUserAndDocumentsInteractor instances to Dagger. It holds providers for the thread
 * executor, the post-execution thread and the user repository, and on each get it resolves all
 * three and constructs a new interactor in that argument order. Because every call returns a
 * separate object, no state is shared between two interactors taken from this factory.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserAndDocumentsInteractor_Factory implements Factory<GetUserAndDocumentsInteractor> {
  /**
   * The three provider fields are final and set only in the constructor. get dereferences each of
   * them, so a null provider fails at that point.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserAndDocumentsInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserAndDocumentsInteractor get() {
    return new GetUserAndDocumentsInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Wraps the given providers in a factory without calling any of them.
   */
  public static GetUserAndDocumentsInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserAndDocumentsInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  /**
   * Creates the interactor from already-resolved dependencies, so the caller skips the providers.
   */
  public static GetUserAndDocumentsInteractor newGetUserAndDocumentsInteractor(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      UserRepository userRepository) {
    return new GetUserAndDocumentsInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}
