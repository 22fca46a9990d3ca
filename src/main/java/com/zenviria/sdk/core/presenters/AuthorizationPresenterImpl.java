/*
 * Runs the sign-in, sign-up, social and Google sign-in, profile update, password reset, code check
 * and sign-out flows between a view and nine injected interactors. Each flow except signOut shows
 * progress on the view and initialises its interactor with the inputs. It then executes the
 * interactor with a DefaultSubscriber whose callbacks hide the progress and report success or
 * failure to the view. setView must be called before any of these flows, because their callbacks
 * read the cast view field. Flows that carry a date of birth run an adult check first and stop
 * before any request when it fails.
 */
package com.zenviria.sdk.core.presenters;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.zenviria.sdk.common.data.network.models.CheckCodeResponse;
import com.zenviria.sdk.common.data.network.models.UserDetailsResponse;
import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.exceptions.AuthenticationException;
import com.zenviria.sdk.common.exceptions.MissingUserDataException;
import com.zenviria.sdk.common.presenters.AuthorizationPresenter;
import com.zenviria.sdk.common.presenters.base.AbstractPresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;
import com.zenviria.sdk.core.domain.exceptions.DefaultErrorBundle;
import com.zenviria.sdk.core.domain.interactors.CheckCodeInteractor;
import com.zenviria.sdk.core.domain.interactors.ForgotPasswordInteractor;
import com.zenviria.sdk.core.domain.interactors.GoogleSignInInteractor;
import com.zenviria.sdk.core.domain.interactors.IsUserSignedInInteractor;
import com.zenviria.sdk.core.domain.interactors.SignInInteractor;
import com.zenviria.sdk.core.domain.interactors.SignOutInteractor;
import com.zenviria.sdk.core.domain.interactors.SignUpInteractor;
import com.zenviria.sdk.core.domain.interactors.SocialSignInInteractor;
import com.zenviria.sdk.core.domain.interactors.UserUpdateInteractor;
import com.zenviria.sdk.utils.TimeUtils;

import javax.inject.Inject;

public final class AuthorizationPresenterImpl extends AbstractPresenter implements AuthorizationPresenter {

    /**
     * Same object the base class receives in setView, kept here under the View type for the
     * flow-specific calls.
     */
    private View view;
    private SignInInteractor signInInteractor;
    private SignUpInteractor signUpInteractor;
    private IsUserSignedInInteractor isUserSignedInInteractor;
    private SocialSignInInteractor socialSignInInteractor;
    private GoogleSignInInteractor googleSignInInteractor;
    private UserUpdateInteractor userUpdateInteractor;
    private SignOutInteractor signOutInteractor;
    private ForgotPasswordInteractor forgotPasswordInteractor;
    private CheckCodeInteractor checkCodeInteractor;

    @Inject
    public AuthorizationPresenterImpl(SignInInteractor signInInteractor,
                                SignUpInteractor signUpInteractor,
                                IsUserSignedInInteractor isUserSignedInInteractor,
                                SocialSignInInteractor socialSignInInteractor,
                                GoogleSignInInteractor googleSignInInteractor,
                               UserUpdateInteractor userUpdateInteractor,
                               SignOutInteractor signOutInteractor,
                               ForgotPasswordInteractor forgotPasswordInteractor,
                               CheckCodeInteractor checkCodeInteractor) {
        this.signInInteractor = signInInteractor;
        this.signUpInteractor = signUpInteractor;
        this.isUserSignedInInteractor = isUserSignedInInteractor;
        this.socialSignInInteractor = socialSignInInteractor;
        this.googleSignInInteractor = googleSignInInteractor;
        this.userUpdateInteractor = userUpdateInteractor;
        this.signOutInteractor = signOutInteractor;
        this.forgotPasswordInteractor = forgotPasswordInteractor;
        this.checkCodeInteractor = checkCodeInteractor;
    }

    @Override
    public void setView(BaseView baseView) {
        super.setView(baseView);
        // The cast throws ClassCastException if the supplied view does not implement View.
        this.view = (View)baseView;
    }

    @Override
    public void signInUser(String email, String password) {
        // Progress is hidden in onNext, onError and onCompleted, so any ending clears it; on
        // success hideProgress runs twice.
        view.showProgress("Logging in", "Please wait");
        signInInteractor.init(email, password).execute(new DefaultSubscriber<Integer>(signInInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }

            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                view.hideProgress();
                view.userSignedIn();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                // An AuthenticationException gets a fixed wrong-credentials message through
                // baseView. Any other error goes through the generic error bundle. In both cases
                // the view is then told of the failure.
                if(e instanceof AuthenticationException) baseView.showError("The username or password you entered is incorrect.");
                else showErrorMessage(new DefaultErrorBundle((Exception)e));
                // False is passed by the e-mail sign-in, sign-up and update flows, while the
                // social and Google flows pass true.
                view.userFailedToSignIn(false);
            }
        });
    }

    @Override
    public void isUserSignedIn() {
        // Checks for an existing session. Any error is treated as not signed in, and no error
        // message is shown.
        view.showProgress("", "Please wait");
        isUserSignedInInteractor.execute(new DefaultSubscriber<Integer>(isUserSignedInInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }

            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                view.hideProgress();
                view.userSignedIn();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                view.userNotSignedIn();
            }
        });
    }

    @Override
    public void socialSignInUser(String socialSiteString,
                                 String dateOfBirth,
                                 String accessToken,
                                 String appleFirstName,
                                 String appleLastName,
                                 String appleEmail) {
        // For an under-age date of birth the dialog is shown and the method returns here, so no
        // progress appears and no request is made.
        if(userNotAdult(dateOfBirth)) return;

        view.showProgress("Logging in","Please wait");
        // The interactor takes the access token before the date of birth, which is the reverse of
        // this method's parameter order.
        socialSignInInteractor.init(socialSiteString,
                accessToken,
                dateOfBirth,
                appleFirstName,
                appleLastName,
                appleEmail).execute(new DefaultSubscriber<UserDetailsResponse>(socialSignInInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }

            @Override
            public void onNext(UserDetailsResponse userDetailsResponse) {
                super.onNext(userDetailsResponse);
                view.hideProgress();
                view.userSignedIn();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                // A MissingUserDataException hands its partly known user to the view instead of
                // reporting a sign-in failure.
                if(e instanceof MissingUserDataException) {
                    // User data missing from standard ID Provider
                    view.missingUserData(((MissingUserDataException) e).getUser());
                } else {
                    view.userFailedToSignIn(true);
                    showErrorMessage(new DefaultErrorBundle((Exception) e));
                }
            }
        });
    }

    @Override
    public void handleGoogleSignIn(Task<GoogleSignInAccount> completedTask) {
        view.showProgress("Signing in","Please wait");

        String authCode = null;
        try {
            // getResult throws ApiException when the Google sign-in task failed. That path logs
            // the status code and reports failure without calling the interactor.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            authCode = account.getIdToken();
            // An empty or null token hides the progress and reports a failed sign-in.
            if(authCode == null || authCode.isEmpty()) {
                view.hideProgress();
                view.userFailedToSignIn(true);
                return;
            }
        } catch (ApiException e) {
            Log.w("GoogleSignIn", "signInResult:failed code=" + e.getStatusCode());
            view.hideProgress();
            view.userFailedToSignIn(true);
            return;
        }

        // Only reached with a non-empty ID token, so the interactor never gets null here.
        googleSignInInteractor.init(authCode).execute(new DefaultSubscriber<UserDetailsResponse>(googleSignInInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                view.userFailedToSignIn(true);
                showErrorMessage(new DefaultErrorBundle((Exception) e));
            }

            @Override
            public void onNext(UserDetailsResponse response) {
                super.onNext(response);
                view.hideProgress();
                view.userSignedIn();
            }
        });
    }

    @Override
    public void signUp(String firstName,
                       String lastName,
                       String email,
                       String phoneNumber,
                       String password,
                       String dateOfBirth) {
        // Same adult gate as social sign-in: for an under-age birth date nothing is shown or sent.
        if(userNotAdult(dateOfBirth)) return;

        view.showProgress("Sign up", "Please wait");
        // The phone number goes last, after the password and date of birth, unlike this method's
        // parameter order.
        signUpInteractor.init(firstName,
                lastName,
                email,
                password,
                dateOfBirth,
                phoneNumber).execute(new DefaultSubscriber<Integer>(signUpInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }

            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                view.hideProgress();
                view.userSignedIn();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                showErrorMessage(new DefaultErrorBundle((Exception)e));
                view.userFailedToSignIn(false);
            }
        });
    }

    @Override
    public void forgotPassword(String email) {
        view.showProgress("","Please wait");
        // The callback captures the email so that onNext can tell the view which address the reset
        // mail went to.
        forgotPasswordInteractor.init(email).execute(new DefaultSubscriber<Integer>(forgotPasswordInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                showErrorMessage(new DefaultErrorBundle((Exception)e));
            }

            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                view.hideProgress();
                view.mailSent(email);
            }
        });
    }

    @Override
    public void updateUser(String firstName,
                           String lastName,
                           String email,
                           String phoneNumber,
                           String dateOfBirth) {
        // In an update, an under-age birth date shows the dialog and also ends the session through
        // signOut.
        if(userNotAdult(dateOfBirth)) {
            signOut();
            return;
        }

        view.showProgress("Sign up", "Please wait");

        userUpdateInteractor.init(firstName,
                lastName,
                email,
                dateOfBirth,
                phoneNumber).execute(new DefaultSubscriber<UserDataDomain>(userUpdateInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();

            }

            @Override
            public void onNext(UserDataDomain userDataDomain) {
                super.onNext(userDataDomain);
                view.hideProgress();
                view.userSignedIn();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                // A failed update reports the error and the failure, then ends the session through
                // signOut.
                showErrorMessage(new DefaultErrorBundle((Exception)e));
                view.userFailedToSignIn(false);
                signOut();
            }
        });
    }

    @Override
    public void signOut() {
        // Uses an anonymous subscriber with no overrides, so the view is not told when sign-out
        // finishes or fails.
        signOutInteractor.execute(new DefaultSubscriber() { });
    }

    /**
     * Returns true only when a date is given and the age check says not adult; the dialog has
     * already been shown by then. A null date gives false. So does a date whose parsing or age
     * check throws IllegalArgumentException, and the flow then continues. Example: null gives
     * false and the request goes ahead.
     */
    private boolean userNotAdult(String dateOfBirth) {
        try {
            if (dateOfBirth != null && !TimeUtils.isAdult(TimeUtils.parseDateString(dateOfBirth))) {
                view.showNotAdultDialog();
                return true;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    // Запрос в checkCodeInteractor

    @Override
    public void checkCode(String code) {
        // On success the view only learns that the code was accepted; the response body is not
        // read.
        view.showProgress("Verifying the code","Please wait");
        checkCodeInteractor.init(code).execute(new DefaultSubscriber<CheckCodeResponse>(checkCodeInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }

            @Override
            public void onNext(CheckCodeResponse checkCodeResponse) {
                super.onNext(checkCodeResponse);
                view.hideProgress();
                view.codeVerified();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Logs the error at debug level before hiding progress and showing the message.
                Log.d("onError(Throwable e)", e.toString());
                view.hideProgress();
                showErrorMessage(new DefaultErrorBundle((Exception)e));
            }
        });
    }



    /**
     * The lifecycle hooks are empty; the presenter keeps no lifecycle state of its own.
     */
    @Override public void resume() { }
    @Override public void pause() { }
    @Override public void stop() { }
    @Override public void destroy() { }

}
