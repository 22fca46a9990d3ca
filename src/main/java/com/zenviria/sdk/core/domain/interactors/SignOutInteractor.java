/*
 * Signs the user out through the authorization repository. It takes no inputs, so it has no init
 * step, and buildUseCaseObservable returns the repository's signOut observable directly.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class SignOutInteractor extends AbstractInteractor {

    private AuthorizationRepository sessionRepository;

    /**
     * Injection takes the executor bound under the name main_thread; both executors go to the
     * superclass.
     */
    @Inject
    public SignOutInteractor(@Named("main_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                             AuthorizationRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
        this.sessionRepository.signOut();
    }

    @Override
    public Observable buildUseCaseObservable() {
        return sessionRepository.signOut();
    }
}
