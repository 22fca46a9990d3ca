/*
 * Contract between the authorization screen and its presenter. The presenter handles email
 * sign-in, sign-up, user updates, social and Google sign-in, sign-out, password reset and code
 * checks, and it reports results through the nested View.
 */
package com.zenviria.sdk.common.presenters;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.zenviria.sdk.common.data.network.models.UserDetailsResponse;
import com.zenviria.sdk.common.presenters.base.BasePresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;

public interface AuthorizationPresenter extends BasePresenter {
    void signInUser(String email, String password);

    void signOut();

    void isUserSignedIn();

    void signUp(String firstName, String lastName, String email, String phone, String password, String dateOfBirth);

    void updateUser(String firstName, String lastName, String email, String phone, String password);

    void socialSignInUser(String firstName, String lastName, String email, String phone, String accessToken, String newsletter);

    /**
     * Takes the Task from Google Sign-In and leaves the presenter to turn it into an account.
     */
    void handleGoogleSignIn(Task<GoogleSignInAccount> task);

    void forgotPassword(String email);

    void checkCode(String code);

    interface View extends BaseView {
        void userSignedIn();

        void userNotSignedIn();

        /**
         * The flag tells the view whether sign-in failed because the email address is not
         * verified.
         */
        void userFailedToSignIn(boolean isEmailNotVerified);

        void failedToSignUp();

        void mailSent(String errorMessage);

        void codeVerified();

        void showNotAdultDialog();

        /**
         * Gives the view the user's details so it can ask for the fields that are missing.
         */
        void missingUserData(UserDetailsResponse user);
    }
}
