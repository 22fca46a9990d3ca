package com.zenviria.sdk.common.domain.executor;

import rx.Scheduler;

/**
 * Executor for work that will be done on UI thread
 */
public interface PostExecutionThread {
    /**
     * Scheduler on which results are delivered, meant to be the UI thread.
     */
    Scheduler getScheduler();
}
