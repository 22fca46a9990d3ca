/*
 * Use case that deletes several documents at once: init stores the list of ids and returns this,
 * then buildUseCaseObservable passes that list to the repository's deleteDocuments. It is injected
 * with the executor qualified "main_thread".
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class DeleteDocumentsInteractor extends AbstractInteractor {

    private UserRepository userRepository;
    private List<String> ids;

    @Inject
    public DeleteDocumentsInteractor(@Named("main_thread") ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread,
                              UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Keeps the caller's list object rather than a copy, so changes made to that list before the
     * Observable is built are what deleteDocuments sees; without init it receives null.
     */
    public DeleteDocumentsInteractor init(List<String> ids) {
        this.ids = ids;
        return this;
    }

    @Override
    public Observable buildUseCaseObservable() {
        return userRepository.deleteDocuments(ids);
    }
}
