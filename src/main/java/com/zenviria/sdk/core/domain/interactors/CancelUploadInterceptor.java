/*
 * Use case that cancels a document upload: init stores the document id and returns this for
 * chaining, then buildUseCaseObservable passes that id to the repository's cancelUpload. It is
 * injected with the executor qualified "main_thread".
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class CancelUploadInterceptor extends AbstractInteractor {

    private UserRepository userRepository;
    private String documentId;

    @Inject
    public CancelUploadInterceptor(@Named("main_thread") ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Call this before the Observable is built; until then documentId is null and null is what
     * cancelUpload receives.
     */
    public CancelUploadInterceptor init(String documentId) {
        this.documentId = documentId;
        return this;
    }


    @Override
    public Observable buildUseCaseObservable() {
        return userRepository.cancelUpload(documentId);
    }
}
