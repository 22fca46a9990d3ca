/*
 * Declares the sign-in, sign-up, sign-out, password-reset and code-check calls as RxJava 1
 * Observables. Calls typed Observable<Void> only complete or fail, while social sign-in, Google
 * sign-in and checkCode emit a response model.
 */
package com.zenviria.sdk.common.domain.repository;

import com.zenviria.sdk.common.data.network.models.CheckCodeResponse;
import com.zenviria.sdk.common.data.network.models.UserDetailsResponse;

import rx.Observable;

public interface AuthorizationRepository {

    /**
     * With no value to emit, the answer is carried by whether the Observable completes or fails.
     */
    Observable<Void> isUserSignedIn();

    Observable<Void> signIn(String email, String password);

    Observable<UserDetailsResponse> socialSignIn(String provider, String authToken, String email, String firstName, String lastName,
                             String socialID);

    Observable<UserDetailsResponse> googleSignIn(String code);

    Observable<Void> signUp(String userName, String firstName, String lastName, String password, String passwordRe, String email);

    Observable<Void> signOut();

    Observable<Void> forgotPassword(String emailAddress);

    Observable<CheckCodeResponse> checkCode(String code);
}
