/*
 * Signs in with a Google ID token by passing it to the authorization repository and returning the
 * resulting observable, which runs on the "background_thread" executor. The token is set through
 * init, which returns this for chaining, and it is read only when the observable is built.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class GoogleSignInInteractor extends AbstractInteractor {

    private AuthorizationRepository authorizationRepository;
    private String idToken;


    @Inject
    public GoogleSignInInteractor(@Named("background_thread") ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread,
                                  AuthorizationRepository authorizationRepository) {
        super(threadExecutor, postExecutionThread);
        this.authorizationRepository = authorizationRepository;
    }


    /**
     * Each call overwrites the stored token, so a reused instance signs in with whichever token
     * was set last.
     */
    public GoogleSignInInteractor init(final String idToken) {
        this.idToken = idToken;

        return this;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return authorizationRepository.googleSignIn(idToken);
    }
}
