/*
 * Reports whether a user is signed in by returning the observable from the authorization
 * repository's isUserSignedIn. The background-thread executor and the post-execution thread go to
 * AbstractInteractor.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class IsUserSignedInInteractor extends AbstractInteractor {

    private AuthorizationRepository sessionRepository;

    @Inject
    public IsUserSignedInInteractor(@Named("background_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                    AuthorizationRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * Adds no caching or mapping. Each build calls the repository again, so the repository decides
     * what is emitted and when.
     */
    @Override
    public Observable buildUseCaseObservable() {
        return sessionRepository.isUserSignedIn();
    }
}
