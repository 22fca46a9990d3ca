/*
 * Builds UploadDocumentInteractor instances for dependency injection from three providers: a
 * thread executor, a post-execution thread and a user repository. The constructor only stores the
 * providers. get asks all three for a value and passes them to the interactor's constructor in
 * that order. create is the static entry that wraps providers, while newUploadDocumentInteractor
 * skips providers and builds from ready instances.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadDocumentInteractor_Factory implements Factory<UploadDocumentInteractor> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UploadDocumentInteractor_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Each call makes a new interactor, because the factory caches nothing. Callers that need one
   * shared instance must keep it themselves, and any scoping comes from the providers passed in.
   */
  @Override
  public UploadDocumentInteractor get() {
    return new UploadDocumentInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get());
  }

  public static UploadDocumentInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UploadDocumentInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  public static UploadDocumentInteractor newUploadDocumentInteractor(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      UserRepository userRepository) {
    return new UploadDocumentInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}
