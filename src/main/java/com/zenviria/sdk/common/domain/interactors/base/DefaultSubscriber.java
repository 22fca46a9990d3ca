package com.zenviria.sdk.common.domain.interactors.base;

import android.util.Log;

import rx.Subscriber;

/**
 * Default observer used by the {@link Interactor} class to notify its clients
 * that the data was fetched.
 */
public abstract class DefaultSubscriber<T> extends Subscriber<T> {

    /**
     * Optional; when null, completion and errors are not reported to any interactor.
     */
    private Interactor interactor;

    public DefaultSubscriber(Interactor interactor) {
        this.interactor = interactor;
    }

    public DefaultSubscriber() {

    }


    @Override
    public void onCompleted() {
        if (interactor != null)
            interactor.onFinished();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged here; subclasses override this to react to them.
        Log.e("DefaultSubscriber", e.toString());
        // The interactor is told it has finished on error as well as on completion.
        if (interactor != null)
            interactor.onFinished();
    }

    @Override
    public void onNext(T t) {
    }
}
