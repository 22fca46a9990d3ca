/*
 * Registers a new user through the authorization repository. Six profile values (first name, last
 * name, email, password, date of birth and gender) are stored by init and then forwarded to
 * signUp. Call init before building the observable, because the fields are otherwise null and are
 * passed on unchecked.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class SignUpInteractor extends AbstractInteractor {

    private AuthorizationRepository sessionRepository;
    private String firstName;
    private String lastName;
    private String email;
    private String password;
    private String dob;
    private String gender;
    private String referralCode;

    /**
     * Injection takes the executor named background_thread; both executors go to the superclass.
     */
    @Inject
    public SignUpInteractor(@Named("background_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                            AuthorizationRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * Sets all six values together and returns this for chaining; calling init again replaces
     * every value.
     */
    public SignUpInteractor init(String firstName, String lastName, String email, String password, String dob, String gender) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        this.dob = dob;
        this.gender = gender;
        return this;
    }

    /**
     * Forwards the values in the order init received them, so a reordered parameter list in either
     * method must be mirrored in the other.
     */
    @Override
    public Observable buildUseCaseObservable() {
        return sessionRepository.signUp(firstName, lastName, email, password, dob, gender);
    }
}
