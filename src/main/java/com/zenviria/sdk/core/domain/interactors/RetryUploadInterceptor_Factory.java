/*
 * Supplies RetryUploadInterceptor instances to Dagger from three providers: a thread executor, a
 * post-execution thread and a UserRepository. Storing the providers resolves nothing. Each get()
 * asks all of them again and constructs a new interceptor, which still needs init before use. The
 * static create method wraps providers into a factory, while the static new method builds the
 * interceptor from ready instances without providers.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryUploadInterceptor_Factory implements Factory<RetryUploadInterceptor> {
  /**
   * Held as a provider so the lookup happens at each get() call, not when the factory is built.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RetryUploadInterceptor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Each call yields a separate interceptor, so document ids set through init stay per instance.
   */
  @Override
  public RetryUploadInterceptor get() {
    return new RetryUploadInterceptor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  public static RetryUploadInterceptor_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserRepository> userRepositoryProvider) {    
    return new RetryUploadInterceptor_Factory(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  public static RetryUploadInterceptor newRetryUploadInterceptor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository userRepository) {
    return new RetryUploadInterceptor(threadExecutor, postExecutionThread, userRepository);
  }
}
