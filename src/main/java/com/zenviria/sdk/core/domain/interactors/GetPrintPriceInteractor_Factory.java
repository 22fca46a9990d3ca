/*
 * Supplies GetPrintPriceInteractor instances to Dagger from providers for the thread executor, the
 * post-execution thread and the user repository. On every get it asks each provider for a value
 * and constructs a new interactor with them. Since no instance is reused, a price request stored
 * through init on one interactor does not reach the next one.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPrintPriceInteractor_Factory implements Factory<GetPrintPriceInteractor> {
  /**
   * These provider fields are final and set in the constructor only. All three are dereferenced in
   * get, so none may be null.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetPrintPriceInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetPrintPriceInteractor get() {
    return new GetPrintPriceInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Returns a factory holding the providers; none of them is invoked until get.
   */
  public static GetPrintPriceInteractor_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetPrintPriceInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  /**
   * Builds the interactor straight from the given dependencies, leaving the providers out.
   */
  public static GetPrintPriceInteractor newGetPrintPriceInteractor(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, UserRepository userRepository) {
    return new GetPrintPriceInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}
