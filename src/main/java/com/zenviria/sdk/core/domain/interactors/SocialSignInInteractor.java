/*
 * Signs a user in with profile data and an access token through the authorization repository's
 * socialSignIn. init stores the email, gender, birthday, first name, last name and token, and then
 * the observable is built from them. Call init first, because any field left unset is null and
 * passes unchecked to the repository.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class SocialSignInInteractor extends AbstractInteractor {

    private AuthorizationRepository sessionRepository;
    private String email;
    private String gender;
    private String birthday;
    private String firstName;
    private String lastName;
    private String accessToken;

    /**
     * Injection takes the executor named background_thread; both executors go to the superclass.
     */
    @Inject
    public SocialSignInInteractor(@Named("background_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  AuthorizationRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * The token parameter is stored as accessToken. Parameters keep the same positions
     * socialSignIn uses, with the token last. Returns this for chaining.
     */
    public SocialSignInInteractor init(String email, String gender, String birthday, String firstName, String lastName, String token) {
        this.email = email;
        this.gender = gender;
        this.birthday = birthday;
        this.firstName = firstName;
        this.lastName = lastName;
        this.accessToken = token;
        return this;
    }

    /**
     * Arguments follow init's order exactly; swapping firstName and lastName in either method
     * would pass them to the wrong parameters.
     */
    @Override
    public Observable buildUseCaseObservable() {
        return sessionRepository.socialSignIn(email, gender, birthday, firstName, lastName, accessToken);
    }
}
