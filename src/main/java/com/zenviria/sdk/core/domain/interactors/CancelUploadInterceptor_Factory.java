/*
 * Builds CancelUploadInterceptor instances for Dagger from three Providers kept in final fields.
 * get takes one value from each provider in constructor order and returns a new interceptor each
 * time, with no document id set yet. create wraps the providers into a factory, and
 * newCancelUploadInterceptor builds one directly from supplied values.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelUploadInterceptor_Factory implements Factory<CancelUploadInterceptor> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CancelUploadInterceptor_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CancelUploadInterceptor get() {
    // The returned object still needs init with a document id before its Observable is built.
    return new CancelUploadInterceptor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get());
  }

  public static CancelUploadInterceptor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CancelUploadInterceptor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  /**
   * Bypasses the providers, so the "main_thread" qualifier is not applied; the caller chooses the
   * executor.
   */
  public static CancelUploadInterceptor newCancelUploadInterceptor(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      UserRepository userRepository) {
    return new CancelUploadInterceptor(threadExecutor, postExecutionThread, userRepository);
  }
}
