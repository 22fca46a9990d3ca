/*
 * Sign-in host that keeps the sign-in fragments in main_frag and routes their actions to the
 * shared AuthorizationPresenter. onCreate registers this activity as the presenter's view and sets
 * up the Facebook login callback. On a fresh start it puts the startup screen in place before the
 * flag extra may push login, sign-up or have-code on top. Google and Facebook results both come
 * back through onActivityResult, split by request code. The presenter's answers then navigate:
 * home on sign-in, login after a verified code, sign-up when user data is missing.
 */
package com.zenviria.presentation.login_signup;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.zenviria.R;
import com.zenviria.presentation.base.BaseActivity;
import com.zenviria.presentation.navigation.ActivityNavigator;
import com.zenviria.sdk.common.data.network.models.UserDetailsResponse;
import com.zenviria.sdk.common.presenters.AuthorizationPresenter;
import com.zenviria.sdk.core.PrinttApi;

import java.util.Arrays;

/**
 * Hosts the sign-in screens in main_frag and drives AuthorizationPresenter for them. It opens on
 * the startup screen, or on the screen the optional "flag" extra names.
 */
public class AuthorizationActivity extends BaseActivity implements AuthorizationPresenter.View,
        StartupScreenFragment.StartupScreenFragmentListener, LoginFragment.LoginListener,
        HaveCodeFragment.HaveCodeListner, SignupFragment.SignupListener,
        ForgotPasswordFragment.ForgotPasswordListener {

    /**
     * Intent extra naming the first screen; values are the FLAG_ constants below, and any other
     * value leaves the startup screen showing.
     */
    public static final String FLAG = "flag";
    public static final int FLAG_STARTUP = 0;
    public static final int FLAG_LOGIN = 1;
    public static final int FLAG_SIGNUP = 2;
    public static final int FLAG_HAVE_CODE = 3;

    /**
     * Request code that singles out the Google result in onActivityResult; every other result goes
     * to the Facebook callback manager.
     */
    private static final int GOOGLE_SIGN_IN_REQUEST = 9001;

    private AuthorizationPresenter authorizationPresenter;
    private CallbackManager facebookCallbackManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_authorization;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authorizationPresenter = PrinttApi.getInstance().getAuthorizationPresenter();
        authorizationPresenter.setView(this);

        facebookCallbackManager = CallbackManager.Factory.create();
        // A successful Facebook login hands its access token to the presenter as a social sign-in
        // with the remaining arguments null.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                authorizationPresenter.socialSignInUser("facebook", null,
                        loginResult.getAccessToken().getToken(), null, null, null);
            }

            @Override
            public void onCancel() {
                showToastMessage(getString(R.string.social_sign_in_cancelled));
            }

            @Override
            public void onError(FacebookException error) {
                showError(error.getMessage());
            }
        });

        // Only on a fresh start: after recreation the fragment manager restores the screens
        // itself, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_frag, new StartupScreenFragment())
                    .commit();
            // The startup screen went in without a back-stack entry, so it is the base; the flag's
            // screen is pushed through show(), so back returns to startup.
            switch (getIntent().getIntExtra(FLAG, FLAG_STARTUP)) {
                case FLAG_LOGIN:
                    gotoLogin();
                    break;
                case FLAG_SIGNUP:
                    gotoSignup();
                    break;
                case FLAG_HAVE_CODE:
                    gotoHaveCode();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is shared; another screen may have taken it since.
        authorizationPresenter.setView(this);
    }

    /**
     * Puts the fragment over the current one, on the back stack, with the sliding animations.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.main_frag, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google results are turned into a sign-in task for the presenter; any other result,
        // Facebook's included, goes to the callback manager, which fires the callback registered
        // in onCreate.
        if (requestCode == GOOGLE_SIGN_IN_REQUEST) {
            authorizationPresenter.handleGoogleSignIn(GoogleSignIn.getSignedInAccountFromIntent(data));
        } else {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    // StartupScreenFragment

    @Override
    public void gotoSignup() {
        show(new SignupFragment());
    }

    @Override
    public void gotoLogin() {
        show(new LoginFragment());
    }

    @Override
    public void gotoHaveCode() {
        show(new HaveCodeFragment());
    }

    @Override
    public void gotoNotCodeYet() {
        // Pops every back-stack entry, leaving the startup screen that lies beneath them.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onFacebookLoginPressed() {
        // The result comes back through onActivityResult and then the callback registered in
        // onCreate.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    public void onGoogleLoginPressed() {
        // Asks for an ID token for the server client id, plus the email address.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_server_client_id))
                .requestEmail()
                .build();
        GoogleSignInClient client = GoogleSignIn.getClient(this, options);
        startActivityForResult(client.getSignInIntent(), GOOGLE_SIGN_IN_REQUEST);
    }

    // LoginFragment, SignupFragment, ForgotPasswordFragment, HaveCodeFragment

    @Override
    public void onForgotPassPressed() {
        // The navigator shows the forgot-password screen in this activity's main_frag container.
        ActivityNavigator.goToForgotPasswordScreen(this, R.id.main_frag);
    }

    @Override
    public void onLoginPressed(String email, String password) {
        authorizationPresenter.signInUser(email, password);
    }

    @Override
    public void onSignUpPressed(String firstName, String lastName, String email, String phone, String password, String dateOfBirth) {
        authorizationPresenter.signUp(firstName, lastName, email, phone, password, dateOfBirth);
    }

    @Override
    public void onResetPasswordPressed(String email) {
        authorizationPresenter.forgotPassword(email);
    }

    @Override
    public void onEnterCodePressed(String code) {
        authorizationPresenter.checkCode(code);
    }

    // AuthorizationPresenter.View

    @Override
    public void userSignedIn() {
        ActivityNavigator.goToHomeScreen(this);
    }

    @Override
    public void userNotSignedIn() {
    }

    @Override
    public void userFailedToSignIn(boolean isEmailNotVerified) {
        // Password sign-in failures already show the presenter's message; the social paths may not.
        if (isEmailNotVerified) {
            showToastMessage(getString(R.string.sign_in_failed));
        }
    }

    @Override
    public void failedToSignUp() {
        showError(getString(R.string.sign_up_failed));
    }

    @Override
    public void mailSent(String email) {
        // Pops the top screen before showing the alert with the address the mail went to.
        getSupportFragmentManager().popBackStack();
        showInfoAlertDialog(getString(R.string.reset_mail_sent, email));
    }

    @Override
    public void codeVerified() {
        showToastMessage(getString(R.string.code_verified));
        // Login is pushed on top of the current screen, so back returns to the code screen.
        gotoLogin();
    }

    @Override
    public void showNotAdultDialog() {
        showInfoAlertDialog(getString(R.string.not_adult_message));
    }

    @Override
    public void missingUserData(UserDetailsResponse user) {
        // Missing user data sends the user to the sign-up screen; the response itself is not used
        // here.
        gotoSignup();
    }

    /**
     * Overrides the SDK hook that the app's BaseActivity leaves empty; here it leads home, as
     * userSignedIn does.
     */
    @Override
    protected void showHome() {
        ActivityNavigator.goToHomeScreen(this);
    }

    @Override
    protected void showSignUpScreen() {
        gotoSignup();
    }
}
