/*
 * Use case that starts password recovery for an email address: init stores the email and returns
 * this, then buildUseCaseObservable passes it to the authorization repository's forgotPassword.
 * The constructor hands the "background_thread" executor and post-execution thread to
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

public class ForgotPasswordInteractor extends AbstractInteractor {

    private AuthorizationRepository sessionRepository;
    private String email;

    @Inject
    public ForgotPasswordInteractor(@Named("background_thread") ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread,
                             AuthorizationRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = repository;
    }

    /**
     * Call before the Observable is built; otherwise forgotPassword receives null.
     */
    public ForgotPasswordInteractor init(String email) {
        this.email = email;
        return this;
    }

    @Override
    public Observable buildUseCaseObservable() {
        return sessionRepository.forgotPassword(email);
    }
}
