/*
 * Dagger factory for PrintServiceTypeInteractor. It keeps providers for the executor, the
 * post-execution thread and the user repository, and each get call resolves them into a new
 * interactor. The interactor starts without a request, so callers call init on it. create builds
 * the factory, and newPrintServiceTypeInteractor constructs from ready instances.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrintServiceTypeInteractor_Factory implements Factory<PrintServiceTypeInteractor> {
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  /**
   * Supplies the UserRepository that the interactor queries with getServiceType.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public PrintServiceTypeInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Resolves every provider on each call, so each caller gets its own interactor and its own
   * request field.
   */
  @Override
  public PrintServiceTypeInteractor get() {
    return new PrintServiceTypeInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get());
  }

  public static PrintServiceTypeInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PrintServiceTypeInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  /**
   * Builds directly from instances, with no provider lookups.
   */
  public static PrintServiceTypeInteractor newPrintServiceTypeInteractor(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      UserRepository userRepository) {
    return new PrintServiceTypeInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}
