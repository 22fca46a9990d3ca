/*
 * Supplies GetUserAddressInteractor instances to Dagger. It stores providers for the thread
 * executor, the post-execution thread and the user repository, and get resolves each of them again
 * and constructs a new interactor. Which concrete executor arrives depends on the binding for the
 * "main_thread" qualifier on the interactor's constructor, not on anything in this factory.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserAddressInteractor_Factory implements Factory<GetUserAddressInteractor> {
  /**
   * These provider fields are final and assigned once. get calls all three, so each must be
   * non-null when the factory is used.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserAddressInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserAddressInteractor get() {
    return new GetUserAddressInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Only stores the providers in a new factory; resolution waits until get.
   */
  public static GetUserAddressInteractor_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserAddressInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  /**
   * Constructs the interactor from dependencies the caller supplies directly, without the
   * providers.
   */
  public static GetUserAddressInteractor newGetUserAddressInteractor(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, UserRepository userRepository) {
    return new GetUserAddressInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}
