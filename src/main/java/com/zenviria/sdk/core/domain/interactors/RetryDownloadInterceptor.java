/*
 * Runs a repository retry of a document download as an interactor. The document id is set through
 * init, and the observable is then built from it. Call init before the observable is built,
 * because documentId starts null and is passed unchanged to retryDownload.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class RetryDownloadInterceptor extends AbstractInteractor {

    private UserRepository userRepository;
    private String documentId;

    /**
     * Injection takes the executor bound under the name main_thread; both executors go to the
     * superclass.
     */
    @Inject
    public RetryDownloadInterceptor(@Named("main_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                    UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }


    /**
     * Returns this so that setup and execution can be chained in one expression.
     */
    public RetryDownloadInterceptor init(String id) {
        this.documentId = id;
        return this;
    }

    @Override
    public Observable buildUseCaseObservable() {
        return userRepository.retryDownload(documentId);
    }
}
