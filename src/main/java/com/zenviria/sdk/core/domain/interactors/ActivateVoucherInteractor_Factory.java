/*
 * Builds ActivateVoucherInteractor instances for Dagger from three Providers kept in final fields.
 * get asks each provider for one value, in constructor order, and passes them to a new interactor,
 * so each call yields a fresh object. create wraps the providers into a factory, and
 * newActivateVoucherInteractor builds an interactor straight from values already in hand.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.repository.DiscountsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateVoucherInteractor_Factory implements Factory<ActivateVoucherInteractor> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DiscountsRepository> discountsRepositoryProvider;

  public ActivateVoucherInteractor_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DiscountsRepository> discountsRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.discountsRepositoryProvider = discountsRepositoryProvider;
  }

  @Override
  public ActivateVoucherInteractor get() {
    // Every get call asks each provider again, so whether the executor, thread and repository are
    // shared between interactors depends on how those providers are bound.
    return new ActivateVoucherInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        discountsRepositoryProvider.get());
  }

  public static ActivateVoucherInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DiscountsRepository> discountsRepositoryProvider) {
    return new ActivateVoucherInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, discountsRepositoryProvider);
  }

  /**
   * Uses no providers, so the caller picks the executor; the "background_thread" qualifier on the
   * constructor has no effect on this path.
   */
  public static ActivateVoucherInteractor newActivateVoucherInteractor(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      DiscountsRepository discountsRepository) {
    return new ActivateVoucherInteractor(
        threadExecutor, postExecutionThread, discountsRepository);
  }
}
