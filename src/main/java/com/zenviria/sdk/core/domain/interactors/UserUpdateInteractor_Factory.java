/*
 * Builds UserUpdateInteractor instances for dependency injection from providers of the thread
 * executor, the post-execution thread and the user repository. The repository provider is held in
 * sessionRepositoryProvider. The constructor only stores the providers, and get resolves all three
 * on every call to construct a fresh interactor. create wraps the providers, and
 * newUserUpdateInteractor builds from instances without providers.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdateInteractor_Factory implements Factory<UserUpdateInteractor> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> sessionRepositoryProvider;

  public UserUpdateInteractor_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * A new interactor comes back from each call, so init values set on one instance are never seen
   * by another.
   */
  @Override
  public UserUpdateInteractor get() {
    return new UserUpdateInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  /**
   * The factory does not apply the background_thread name itself, so the caller must pass the
   * matching executor provider.
   */
  public static UserUpdateInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> sessionRepositoryProvider) {
    return new UserUpdateInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static UserUpdateInteractor newUserUpdateInteractor(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, UserRepository userRepository) {
    return new UserUpdateInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}
