/*
 * Builds DeleteDocumentInteractor instances for Dagger from three Providers kept in final fields.
 * get takes one value from each provider in constructor order and returns a new interactor each
 * time, with no document id set. create wraps the providers into a factory, and
 * newDeleteDocumentInteractor builds one directly from supplied values.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteDocumentInteractor_Factory implements Factory<DeleteDocumentInteractor> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DeleteDocumentInteractor_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeleteDocumentInteractor get() {
    // The returned object still needs init with an id before its Observable is built.
    return new DeleteDocumentInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get());
  }

  public static DeleteDocumentInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DeleteDocumentInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  /**
   * Bypasses the providers, so the "main_thread" qualifier is not applied; the caller chooses the
   * executor.
   */
  public static DeleteDocumentInteractor newDeleteDocumentInteractor(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      UserRepository userRepository) {
    return new DeleteDocumentInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}
