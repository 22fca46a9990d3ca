/*
 * Builds DeleteDocumentsInteractor instances for Dagger from three Providers kept in final fields.
 * get takes one value from each provider in constructor order and returns a new interactor each
 * time, with no id list set. create wraps the providers into a factory, and
 * newDeleteDocumentsInteractor builds one directly from values already in hand.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteDocumentsInteractor_Factory implements Factory<DeleteDocumentsInteractor> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DeleteDocumentsInteractor_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeleteDocumentsInteractor get() {
    // The new interactor still needs init with the id list before its Observable is built.
    return new DeleteDocumentsInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get());
  }

  public static DeleteDocumentsInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DeleteDocumentsInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  /**
   * Bypasses the providers, so the "main_thread" qualifier is not applied; the caller chooses the
   * executor.
   */
  public static DeleteDocumentsInteractor newDeleteDocumentsInteractor(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      UserRepository userRepository) {
    return new DeleteDocumentsInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}
