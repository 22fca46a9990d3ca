/*
 * Streams the user's documents from the repository with back-pressure handling added, for the base
 * interactor to run on the "main_thread" executor. Its build method is protected here, while
 * several interactors in this package make it public.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class GetUserDocumentsInteractor extends AbstractInteractor {

    private UserRepository userRepository;

    @Inject
    public GetUserDocumentsInteractor(@Named("main_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // onBackpressureDrop discards document emissions that arrive while the subscriber has no
        // outstanding request, instead of buffering them or failing with
        // MissingBackpressureException.
        return userRepository.getUserDocuments()
                .onBackpressureDrop();
    }
}
