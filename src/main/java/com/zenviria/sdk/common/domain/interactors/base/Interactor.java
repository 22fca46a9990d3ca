package com.zenviria.sdk.common.domain.interactors.base;

import rx.Subscriber;

/**
 * Interactor that represents a use case.
 */
public interface Interactor {

    /**
     * Executes the current use case.
     * @param subscriber
     */
    void execute(Subscriber subscriber);

    /**
     * Unsubscribes from current rx.
     */
    void unsubscribe();

    /**
     * Returns whether the use case is running
     */
    boolean isRunning();

    /**
     * Called when the use case has finished
     */
    void onFinished();
}
