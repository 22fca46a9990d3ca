/*
 * Use case that deletes one document: init stores its id and returns this for chaining, then
 * buildUseCaseObservable passes the id to the repository's deleteDocument. It is injected with the
 * executor qualified "main_thread".
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class DeleteDocumentInteractor extends AbstractInteractor {

    private UserRepository userRepository;
    private String documentId;

    @Inject
    public DeleteDocumentInteractor(@Named("main_thread") ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread,
                             UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Call before the Observable is built; otherwise deleteDocument receives a null id.
     */
    public DeleteDocumentInteractor init(String documentId) {
        this.documentId = documentId;
        return this;
    }

    @Override
    public Observable buildUseCaseObservable() {
        return userRepository.deleteDocument(documentId);
    }
}
