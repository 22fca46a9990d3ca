/*
 * Listens for document-change events from the pusher manager and queues a document download
 * through the job queue manager for each one. Unlike its neighbours, it is injected with the
 * "main_thread" executor. Errors on the stream are logged with Timber.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.pusher.PusherManager;
import com.zenviria.sdk.core.data.jobqueue.JobQueueManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

import timber.log.Timber;

public class ObserveDocumentsChangesInteractor extends AbstractInteractor {

    private PusherManager pusherManager;
    private JobQueueManager jobQueueManager;

    @Inject
    public ObserveDocumentsChangesInteractor(@Named("main_thread") ThreadExecutor threadExecutor,
                                             PostExecutionThread threadPost,
                                             PusherManager pusherManager,
                                             JobQueueManager jobQueueManager){
        super(threadExecutor, threadPost);
        this.pusherManager = pusherManager;
        this.jobQueueManager = jobQueueManager;
    }

    /**
     * doOnNext and doOnError only add side effects. Events still reach the subscriber unchanged.
     * An error is logged and then passed on, which ends the stream. No job is queued until the
     * returned observable is subscribed to.
     */
    @Override
    public Observable buildUseCaseObservable() {
        return pusherManager.bindToDocumentsChanges()
                .doOnNext(event -> jobQueueManager.addDownloadDocumentJob())
                .doOnError(e -> Timber.e(e));
    }
}
