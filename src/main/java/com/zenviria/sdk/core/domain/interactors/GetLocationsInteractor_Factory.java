/*
 * Supplies GetLocationsInteractor instances to Dagger. It keeps providers for the thread executor,
 * the post-execution thread and the user repository, and on every get it pulls one value from each
 * and constructs a new interactor. Because every get returns a fresh object, corners set through
 * init on one interactor never leak into another.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocationsInteractor_Factory implements Factory<GetLocationsInteractor> {
  /**
   * These provider fields are final, assigned once in the constructor and read on each get, so all
   * of them must be non-null.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetLocationsInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetLocationsInteractor get() {
    return new GetLocationsInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Creates the factory around the given providers without calling any of them yet.
   */
  public static GetLocationsInteractor_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetLocationsInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  /**
   * Constructs the interactor from concrete dependencies, skipping the providers, for callers that
   * already have them.
   */
  public static GetLocationsInteractor newGetLocationsInteractor(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, UserRepository userRepository) {
    return new GetLocationsInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}
