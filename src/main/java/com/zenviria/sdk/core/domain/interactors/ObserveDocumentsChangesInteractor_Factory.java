/*
 * Dagger factory for ObserveDocumentsChangesInteractor. It holds four providers: executor,
 * post-execution thread, pusher manager and job queue manager. get resolves them and builds a new
 * interactor on each call. create wraps the providers for the injector.
 * newObserveDocumentsChangesInteractor takes ready instances, with the post-execution thread named
 * threadPost to match the interactor's parameter.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.pusher.PusherManager;
import com.zenviria.sdk.core.data.jobqueue.JobQueueManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveDocumentsChangesInteractor_Factory implements Factory<ObserveDocumentsChangesInteractor> {
  /**
   * The executor provider is whatever the injector wires in. The interactor's constructor asks for
   * the "main_thread" binding, so the provider passed here is expected to match it.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<PusherManager> pusherManagerProvider;
  /**
   * The pusher manager provider feeds the event stream, and the job queue manager provider
   * receives one addDownloadDocumentJob call per event once the interactor is subscribed.
   */
  private final Provider<JobQueueManager> jobQueueManagerProvider;

  public ObserveDocumentsChangesInteractor_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PusherManager> pusherManagerProvider,
      Provider<JobQueueManager> jobQueueManagerProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pusherManagerProvider = pusherManagerProvider;
    this.jobQueueManagerProvider = jobQueueManagerProvider;
  }

  /**
   * Each call resolves all four providers again and returns a distinct interactor. Whether the
   * managers are shared depends on their bindings.
   */
  @Override
  public ObserveDocumentsChangesInteractor get() {
    return new ObserveDocumentsChangesInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        pusherManagerProvider.get(),
        jobQueueManagerProvider.get());
  }

  public static ObserveDocumentsChangesInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PusherManager> pusherManagerProvider,
      Provider<JobQueueManager> jobQueueManagerProvider) {
    return new ObserveDocumentsChangesInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, pusherManagerProvider, jobQueueManagerProvider);
  }

  /**
   * Builds without providers. The arguments must come in the constructor order: executor,
   * post-execution thread, pusher manager, job queue manager.
   */
  public static ObserveDocumentsChangesInteractor newObserveDocumentsChangesInteractor(
      ThreadExecutor threadExecutor, PostExecutionThread threadPost, PusherManager pusherManager,
      JobQueueManager jobQueueManager) {
    return new ObserveDocumentsChangesInteractor(threadExecutor, threadPost, pusherManager, jobQueueManager);
  }
}
