/*
 * Signs a user in through the authorization repository, using the email and username that init
 * stores. Callers set both values with init and then build the observable. The two strings are
 * passed to signIn unchecked, so either one is null there if init was skipped or given null.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class SignInInteractor extends AbstractInteractor {

    private AuthorizationRepository sessionRepository;
    private String email;
    private String username;

    /**
     * Injection takes the executor named background_thread, whereas the retry and upload
     * interactors here use main_thread.
     */
    @Inject
    public SignInInteractor(@Named("background_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                            AuthorizationRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * Stores both values and returns this for chaining; a later call overwrites both values.
     */
    public SignInInteractor init(String email, String username) {
        this.email = email;
        this.username = username;
        return this;
    }

    @Override
    public Observable buildUseCaseObservable() {
        return sessionRepository.signIn(email, username);
    }
}
