/*
 * Supplies UpdateUserAddressInteractor instances to Dagger from three providers: a thread
 * executor, a post-execution thread and a UserRepository. No provider is asked at construction.
 * Each get() resolves all three again and builds a new interactor, whose address request stays
 * unset until init is called. The static create method wraps providers into a factory, and the
 * static new method builds the interactor from ready instances.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserAddressInteractor_Factory implements Factory<UpdateUserAddressInteractor> {
  /**
   * A provider, so the executor is looked up at each get() call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateUserAddressInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Arguments go in constructor order: executor, post-execution thread, then repository.
   */
  @Override
  public UpdateUserAddressInteractor get() {
    return new UpdateUserAddressInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  public static UpdateUserAddressInteractor_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserRepository> userRepositoryProvider) {    
    return new UpdateUserAddressInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  public static UpdateUserAddressInteractor newUpdateUserAddressInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository userRepository) {
    return new UpdateUserAddressInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}
