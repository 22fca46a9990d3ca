/*
 * Runs a repository retry of a document upload as an interactor. The document id is stored by
 * init, and the observable is then built from it. Call init first, because documentId is otherwise
 * null and goes unchecked into retryUpload.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class RetryUploadInterceptor extends AbstractInteractor {

    private UserRepository userRepository;
    private String documentId;

    /**
     * Injection takes the executor bound under the name main_thread; both executors go to the
     * superclass.
     */
    @Inject
    public RetryUploadInterceptor(@Named("main_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }


    /**
     * Returns this so that setup and execution can be chained.
     */
    public RetryUploadInterceptor init(String id) {
        this.documentId = id;
        return this;
    }

    @Override
    public Observable buildUseCaseObservable() {
        return userRepository.retryUpload(documentId);
    }
}
