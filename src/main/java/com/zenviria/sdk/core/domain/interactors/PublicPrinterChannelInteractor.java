/*
 * Exposes the pusher manager's public channel as this use case's observable. The background-thread
 * executor and the post-execution thread go to AbstractInteractor.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.pusher.PusherManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class PublicPrinterChannelInteractor extends AbstractInteractor {

    private PusherManager pusherManager;

    @Inject
    public PublicPrinterChannelInteractor(@Named("background_thread") ThreadExecutor threadExecutor,
                                          PostExecutionThread threadPost,
                                          PusherManager pusherManager){
        super(threadExecutor, threadPost);
        this.pusherManager = pusherManager;
    }

    /**
     * Needs no init call and keeps no request. Each build calls bindToPublicChannel again and
     * returns its observable unchanged.
     */
    @Override
    public Observable buildUseCaseObservable() {
        return pusherManager.bindToPublicChannel();
    }
}
