/*
 * Supplies RetryDownloadInterceptor instances to Dagger from three providers: a thread executor, a
 * post-execution thread and a UserRepository. Nothing is resolved when the factory is built. Each
 * get() asks every provider again and builds a new interceptor, which still has no document id
 * until its init is called. The static create method wraps providers into a factory, while the
 * static new method builds the interceptor directly from instances.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryDownloadInterceptor_Factory implements Factory<RetryDownloadInterceptor> {
  /**
   * A provider rather than an instance, so the lookup is deferred to each get() call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RetryDownloadInterceptor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Returns a new object on every call, so a document id set on one interceptor never carries over
   * to the next.
   */
  @Override
  public RetryDownloadInterceptor get() {
    return new RetryDownloadInterceptor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  public static RetryDownloadInterceptor_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserRepository> userRepositoryProvider) {    
    return new RetryDownloadInterceptor_Factory(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  public static RetryDownloadInterceptor newRetryDownloadInterceptor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository userRepository) {
    return new RetryDownloadInterceptor(threadExecutor, postExecutionThread, userRepository);
  }
}
