/*
 * Supplies PublicPrinterChannelInteractor instances to Dagger from three providers: a thread
 * executor, a post-execution thread and a PusherManager. The constructor only stores the providers
 * and resolves nothing. Each get() call asks all three providers again and builds a fresh
 * interactor, so instances are never reused here. The static create method wraps providers into a
 * factory, while the static new method skips providers and builds the interactor straight from
 * ready instances.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.pusher.PusherManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicPrinterChannelInteractor_Factory implements Factory<PublicPrinterChannelInteractor> {
  /**
   * Kept as a provider so the executor is looked up at each get() call rather than once, when the
   * factory is built.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PusherManager> pusherManagerProvider;

  public PublicPrinterChannelInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PusherManager> pusherManagerProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pusherManagerProvider = pusherManagerProvider;
  }

  /**
   * Arguments go in constructor order: executor, post-execution thread, then pusher manager.
   */
  @Override
  public PublicPrinterChannelInteractor get() {
    return new PublicPrinterChannelInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pusherManagerProvider.get());
  }

  public static PublicPrinterChannelInteractor_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PusherManager> pusherManagerProvider) {    
    return new PublicPrinterChannelInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, pusherManagerProvider);
  }

  public static PublicPrinterChannelInteractor newPublicPrinterChannelInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PusherManager pusherManager) {
    return new PublicPrinterChannelInteractor(threadExecutor, postExecutionThread, pusherManager);
  }
}
