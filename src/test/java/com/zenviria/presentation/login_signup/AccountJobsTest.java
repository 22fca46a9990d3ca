/*
 * Drives the sign-in and sign-up screens end to end under Robolectric against a local server that
 * AppUnderTest starts once for the class. Each test opens either the startup screen or
 * AuthorizationActivity with a flag, types into fields and clicks through AppScreens, then checks
 * which activity the flow ended on, or the dialogs and toasts it left. Accounts and social
 * profiles are put on the server before the flow that needs them. After each test the SDK state
 * and Facebook's current token are reset, so one test's sign-in does not carry into the next.
 */
package com.zenviria.presentation.login_signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.zenviria.R;
import com.zenviria.testing.AppScreens;
import com.zenviria.testing.AppUnderTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

/**
 * The account jobs from the startup screen, against the stand-in server: sign up, log in, forgot
 * password and code, Facebook and Google sign-in (cancelled, or with an account the test hands in).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Compared by name with the class of the activity a flow ends on.
     */
    private static final String HOME = "com.zenviria.presentation.home.HomeActivity";

    /**
     * The server runs for the whole class, so each test registers its own e-mail address rather
     * than reusing one.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppUnderTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppUnderTest.stopServer();
    }

    @After
    public void forgetSdk() throws Exception {
        AppUnderTest.forgetSdk();
        // Clearing the token matters because aFacebookSignInOpensHome sets one. If it stayed set,
        // the cancelled-Facebook test would find a signed-in user.
        AccessToken.setCurrentAccessToken(null);
    }

    private static Activity startupScreen() throws Exception {
        // The launcher intent opens the startup screen, the app's first screen.
        return AppScreens.launch(AppScreens.launcherIntent());
    }

    private static Activity authScreen(int flag) throws Exception {
        // Opens AuthorizationActivity directly, skipping the startup screen. The FLAG extra picks
        // which form it shows, such as sign-up, login or the code entry.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), AuthorizationActivity.class.getName())
                .putExtra(AuthorizationActivity.FLAG, flag);
        return AppScreens.launch(intent);
    }

    @Test
    public void signingUpWithEmailOpensTheFilesTab() throws Exception {
        Activity screen = startupScreen();
        AppScreens.click(screen, R.id.email_btn);
        assertTrue(AppScreens.shownFragment(screen, R.id.main_frag) instanceof SignupFragment);
        AppScreens.type(screen, R.id.first_name, "Ann");
        AppScreens.type(screen, R.id.last_name, "Lee");
        AppScreens.type(screen, R.id.email, "ann@example.com");
        AppScreens.type(screen, R.id.phone, "07700900123");
        AppScreens.type(screen, R.id.password, "secret1");
        AppScreens.type(screen, R.id.date_of_birth, "02/01/1990");
        AppScreens.click(screen, R.id.signupButton);

        // follow returns the activity the screen moved on to within the time given, or the screen
        // itself if none was started. The tests that expect no move assert this.
        Activity home = AppScreens.follow(screen, 5000);
        assertEquals(HOME, home.getClass().getName());
        assertTrue(home.findViewById(R.id.files_recycler_view).isShown());
    }

    @Test
    public void signingUpUnder18ShowsThePresentersMessage() throws Exception {
        Activity screen = authScreen(AuthorizationActivity.FLAG_SIGNUP);
        AppScreens.type(screen, R.id.first_name, "Tim");
        AppScreens.type(screen, R.id.last_name, "Young");
        AppScreens.type(screen, R.id.email, "tim@example.com");
        AppScreens.type(screen, R.id.phone, "07700900456");
        AppScreens.type(screen, R.id.password, "secret1");
        // A 2015 birth date puts the user under 18, so the form is refused on the screen with the
        // age message.
        AppScreens.type(screen, R.id.date_of_birth, "01/01/2015");
        AppScreens.click(screen, R.id.signupButton);

        assertTrue(AppScreens.dialogTexts().contains(screen.getString(R.string.not_adult_message)));
        // Still being on the same screen after 500 ms shows that the refusal did not move the user
        // on.
        assertEquals(screen, AppScreens.follow(screen, 500));
    }

    @Test
    public void signingUpWithAnEmptyFieldSendsNothing() throws Exception {
        Activity screen = authScreen(AuthorizationActivity.FLAG_SIGNUP);
        // Only the e-mail is filled in. The other sign-up fields stay empty, which triggers the
        // required-fields message.
        AppScreens.type(screen, R.id.email, "eve@example.com");
        AppScreens.click(screen, R.id.signupButton);

        assertTrue(AppScreens.visibleTexts(screen).contains(screen.getString(R.string.fields_required)));
        assertEquals(screen, AppScreens.follow(screen, 500));
    }

    @Test
    public void loggingInOpensTheFilesTab() throws Exception {
        // The account must exist on the server before the login form can succeed.
        AppUnderTest.accountOnServer("bob@example.com", "secret2", "Bob", "Ray");
        Activity screen = startupScreen();
        AppScreens.click(screen, R.id.login_txt);
        assertTrue(AppScreens.shownFragment(screen, R.id.main_frag) instanceof LoginFragment);
        AppScreens.type(screen, R.id.email, "bob@example.com");
        AppScreens.type(screen, R.id.password, "secret2");
        AppScreens.click(screen, R.id.loginButton);

        assertEquals(HOME, AppScreens.follow(screen, 5000).getClass().getName());
    }

    @Test
    public void aWrongPasswordShowsTheError() throws Exception {
        AppUnderTest.accountOnServer("cat@example.com", "secret3", "Cat", "Moss");
        Activity screen = authScreen(AuthorizationActivity.FLAG_LOGIN);
        AppScreens.type(screen, R.id.email, "cat@example.com");
        AppScreens.type(screen, R.id.password, "wrong-one");
        AppScreens.click(screen, R.id.loginButton);
        // The failed login answer comes back asynchronously, so the test idles before reading the
        // dialogs.
        AppScreens.idle(1000);

        // Passing the dialog texts as the message prints what was actually shown if the expected
        // error is missing.
        assertTrue(AppScreens.dialogTexts().toString(),
                AppScreens.dialogTexts().contains("The username or password you entered is incorrect."));
        assertEquals(screen, AppScreens.follow(screen, 300));
    }

    @Test
    public void anInvalidEmailKeepsLoginOff() throws Exception {
        Activity screen = authScreen(AuthorizationActivity.FLAG_LOGIN);
        AppScreens.type(screen, R.id.email, "not-an-email");
        AppScreens.type(screen, R.id.password, "secret");
        // The login button's enabled state follows the e-mail's validity: a malformed address
        // keeps it off. Changing only the e-mail to a valid one turns it on.
        assertFalse(screen.findViewById(R.id.loginButton).isEnabled());

        AppScreens.type(screen, R.id.email, "dan@example.com");
        assertTrue(screen.findViewById(R.id.loginButton).isEnabled());
    }

    @Test
    public void forgotPasswordMailsACodeThatTheCodeScreenAccepts() throws Exception {
        AppUnderTest.accountOnServer("dee@example.com", "secret4", "Dee", "Fox");
        Activity screen = authScreen(AuthorizationActivity.FLAG_LOGIN);
        AppScreens.click(screen, R.id.forgot_password_button);
        assertTrue(AppScreens.shownFragment(screen, R.id.main_frag) instanceof ForgotPasswordFragment);
        AppScreens.type(screen, R.id.email_or_phone, "dee@example.com");
        AppScreens.click(screen, R.id.resetPassword);
        AppScreens.idle(1000);

        assertTrue(AppScreens.dialogTexts().contains(screen.getString(R.string.reset_mail_sent, "dee@example.com")));
        // outbox returns the messages the server queued for that address. Exactly one is expected,
        // and its "code" field is read back so the next screen can be fed the real code.
        List<JsonObject> mail = AppUnderTest.server().outbox("dee@example.com");
        assertEquals(1, mail.size());
        String code = mail.get(0).get("code").getAsString();

        Activity codeScreen = authScreen(AuthorizationActivity.FLAG_HAVE_CODE);
        int[] boxes = {R.id.code_1, R.id.code_2, R.id.code_3, R.id.code_4, R.id.code_5, R.id.code_6};
        // The code goes in one character per box, taking characters 0 to 5 in order, as a user
        // would type it.
        for (int i = 0; i < 6; i++) {
            AppScreens.type(codeScreen, boxes[i], code.substring(i, i + 1));
        }
        AppScreens.idle(1000);
        assertEquals(codeScreen.getString(R.string.code_verified), AppScreens.lastToast());
    }

    @Test
    public void anUnknownEmailGetsNoResetMail() throws Exception {
        Activity screen = authScreen(AuthorizationActivity.FLAG_LOGIN);
        AppScreens.click(screen, R.id.forgot_password_button);
        AppScreens.type(screen, R.id.email_or_phone, "nobody@example.com");
        AppScreens.click(screen, R.id.resetPassword);
        AppScreens.idle(1000);

        // An address with no account gets no mail queued and no success dialog.
        assertTrue(AppUnderTest.server().outbox("nobody@example.com").isEmpty());
        assertFalse(AppScreens.dialogTexts().contains(screen.getString(R.string.reset_mail_sent, "nobody@example.com")));
    }

    @Test
    public void aWrongCodeIsNotVerified() throws Exception {
        Activity screen = authScreen(AuthorizationActivity.FLAG_HAVE_CODE);
        int[] boxes = {R.id.code_1, R.id.code_2, R.id.code_3, R.id.code_4, R.id.code_5, R.id.code_6};
        // Typing "Z" in every box gives a code the server never issued. The test expects an error
        // dialog and not the verified toast.
        for (int id : boxes) {
            AppScreens.type(screen, id, "Z");
        }
        AppScreens.idle(1000);
        assertFalse(screen.getString(R.string.code_verified).equals(AppScreens.lastToast()));
        assertFalse(AppScreens.dialogTexts().isEmpty());
    }

    @Test
    public void aCancelledFacebookSignInStaysOnTheStartupScreen() throws Exception {
        Activity screen = startupScreen();
        // No access token is set in this test, and the expected result is the cancelled toast with
        // the startup fragment still showing.
        AppScreens.click(screen, R.id.fb_btn);

        assertEquals(screen.getString(R.string.social_sign_in_cancelled), AppScreens.lastToast());
        assertTrue(AppScreens.shownFragment(screen, R.id.main_frag) instanceof StartupScreenFragment);
    }

    @Test
    public void aFacebookSignInOpensHome() throws Exception {
        // The account is complete on the server (opened by e-mail elsewhere); Facebook names its e-mail.
        AppUnderTest.accountOnServer("fay@example.com", "secret5", "Fay", "Hart", "03/04/1990");
        // Links the Facebook user id "10001" to the existing account's e-mail. The token set next
        // carries the same id, so the sign-in resolves to that account.
        AppUnderTest.server().socialProfile("facebook", "10001", "fay@example.com", "Fay", "Hart");
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-1", "10001"));
        Activity screen = startupScreen();
        AppScreens.click(screen, R.id.fb_btn);

        assertEquals(HOME, AppScreens.follow(screen, 5000).getClass().getName());
    }

    @Test
    public void aGoogleSignInOpensHome() throws Exception {
        AppUnderTest.accountOnServer("gus@example.com", "secret6", "Gus", "Park", "05/06/1991");
        Activity screen = startupScreen();
        AppScreens.click(screen, R.id.google_btn);
        // The sign-in intent the click started is captured so the result can be delivered against
        // it.
        Intent signIn = shadowOf(screen).getNextStartedActivity();
        // What Google's sign-in screen answers: the account, with an ID token whose claims name the user.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString(
                "{\"email\":\"gus@example.com\",\"given_name\":\"Gus\",\"family_name\":\"Park\"}".getBytes(StandardCharsets.UTF_8));
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"tokenId\":\"h." + claims + ".s\",\"email\":\"gus@example.com\","
                + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\",\"grantedScopes\":[],\"obfuscatedIdentifier\":\"gus\"}");
        // The account goes back with RESULT_OK under the "googleSignInAccount" extra, as the
        // sign-in screen's answer.
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        assertEquals(HOME, AppScreens.follow(screen, 5000).getClass().getName());
    }

    @Test
    public void aCancelledGoogleSignInStaysOnTheStartupScreen() throws Exception {
        Activity screen = startupScreen();
        AppScreens.click(screen, R.id.google_btn);
        // A cancelled result with no data intent, as when the user backs out of the chooser.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        AppScreens.idle(300);

        // Without an account in the answer the library reports a failure (ApiException); no progress stays up.
        assertEquals(screen.getString(R.string.sign_in_failed), AppScreens.lastToast());
        // An empty dialog list shows that no progress dialog was left on screen after the failure.
        assertTrue(AppScreens.dialogTexts().isEmpty());
        assertTrue(AppScreens.shownFragment(screen, R.id.main_frag) instanceof StartupScreenFragment);
    }

    @Test
    public void loggingOutFromTheMoreTabReturnsToTheStartupScreen() throws Exception {
        Activity home = AppUnderTest.signedInHome("eve@example.com");
        AppScreens.click(home, R.id.moreGroup);
        android.widget.ListView options = home.findViewById(R.id.list_options);
        // Log out is taken to be the last option. With five options, for example, the index is 4.
        int logout = options.getCount() - 1;
        // performItemClick needs a row view, so one is built from the adapter for that position.
        // The same index is passed as both the position and the id.
        options.performItemClick(options.getAdapter().getView(logout, null, options), logout, logout);

        Activity screen = AppScreens.follow(home, 5000);
        assertEquals(AuthorizationActivity.class, screen.getClass());
        assertTrue(AppScreens.shownFragment(screen, R.id.main_frag) instanceof StartupScreenFragment);
    }
}
