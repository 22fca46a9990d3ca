package com.zenviria.sdk.common.domain.interactors.base;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the use cases: builds the use case's observable, runs it on the thread executor and
 * delivers its results on the post-execution thread. Presenters keep one instance per use case
 * and execute it again for each request, so every execution is kept until unsubscribe().
 */
public abstract class AbstractInteractor implements Interactor {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Volatile because the flag may be written on one thread and read on another.
     */
    private volatile boolean running;

    protected AbstractInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * The work of the use case, built anew for each execution.
     */
    protected abstract Observable buildUseCaseObservable();

    @SuppressWarnings("unchecked")
    @Override
    public void execute(Subscriber subscriber) {
        // Set before subscribing. If onFinished ran during subscribe, setting the flag afterwards
        // would leave the interactor marked running.
        running = true;
        // Each execution is added rather than replacing the last, so overlapping requests all run
        // until unsubscribe().
        subscriptions.add(buildUseCaseObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(subscriber));
    }

    @Override
    public void unsubscribe() {
        // clear() rather than unsubscribe(): a cleared CompositeSubscription still accepts new
        // subscriptions, so the same instance can be executed again.
        subscriptions.clear();
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void onFinished() {
        // One flag for all executions, so finishing any one of them marks the whole interactor
        // idle.
        running = false;
    }
}
