/*
 * Exercises ActivityNavigator's non-order screens under Robolectric against a local server started
 * once for the class, with the SDK state reset after each test. The tests open the PDF preview
 * from the Files tab and from the multiple-preview list, the onboarding landing that leads to
 * login, and the terms web page. Where a screen acts on the server, the result is checked there
 * directly. serverStatusOf sends a raw HTTP request for a document and waits until it answers 404
 * once the preview's delete has gone through.
 */
package com.zenviria.presentation.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.zenviria.R;
import com.zenviria.presentation.home.HomeActivity;
import com.zenviria.presentation.home.onboarding.OnboardingActivity;
import com.zenviria.presentation.home.print_documents.ActivityMultiplePreviewSelection;
import com.zenviria.presentation.home.print_documents.PrintChoice;
import com.zenviria.presentation.login_signup.AuthorizationActivity;
import com.zenviria.presentation.login_signup.LoginFragment;
import com.zenviria.presentation.pdf.PdfPreviewActivity;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.core.presentation.web.WebActivity;
import com.zenviria.testing.AppScreens;
import com.zenviria.testing.AppUnderTest;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens ActivityNavigator opens outside the order flows: a document's PDF preview (whose
 * delete removes the document on the server), the multiple-preview list that leads to it, the
 * landing screen that leads to sign-in, and the terms page from the startup screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityNavigatorJobsTest {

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
    }

    /** The server's answer to GET documents/{id} for the user signed in last. */
    private static int serverStatusOf(DocumentViewModel document) throws Exception {
        // A plain GET to the loopback address on the server's port. It is built by hand so the
        // check does not depend on the app's own network code.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + AppUnderTest.server().getPort()
                + "/v5/api/documents/" + document.getId()).openConnection();
        // 200 while the document exists and 404 once it has been deleted. The connection is closed
        // before returning.
        int status = http.getResponseCode();
        http.disconnect();
        return status;
    }

    @Test
    public void deletingInThePdfPreviewDeletesTheDocumentOnTheServer() throws Exception {
        AppUnderTest.signedInHome("preview@example.com");
        // Uploads a 3-page document, which the server names "3-pages.pdf", as the title assertion
        // below expects.
        DocumentViewModel document = AppUnderTest.uploadDocument(3);
        assertEquals(200, serverStatusOf(document));
        // Home comes back: its Files tab loads the user's documents, the one the preview shows.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView files = home.findViewById(R.id.files_recycler_view);
        // Waits until the Files list has loaded and holds exactly the one uploaded document.
        AppScreens.waitUntil(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 1, 10000);

        // With PrintChoice.NOW the preview shows its action button, save_mt, which here deletes
        // the document. The list-opened preview below hides that button.
        ActivityNavigator.goToPDFPreviewActivity(home, document, PrintChoice.NOW);
        Activity preview = AppScreens.follow(home, 2000);
        assertEquals(PdfPreviewActivity.class, preview.getClass());
        assertEquals("3-pages.pdf", ((TextView) preview.findViewById(R.id.toolbar_title)).getText().toString());

        AppScreens.click(preview, R.id.save_mt);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button of the latest dialog confirms the delete.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        AppScreens.waitUntil(preview::isFinishing, 5000);
        // Polls the server until the document is gone. A checked exception cannot leave the
        // lambda, so it is rethrown as an AssertionError, which fails the test.
        AppScreens.waitUntil(() -> {
            try {
                return serverStatusOf(document) == 404;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000);
    }

    @Test
    public void theMultiplePreviewListOpensADocumentsPreview() throws Exception {
        AppUnderTest.signedInHome("multiple@example.com");
        DocumentViewModel two = AppUnderTest.uploadDocument(2);
        DocumentViewModel one = AppUnderTest.uploadDocument(1);
        // The documents travel as one JSON string made by Gson, in the order two then one. The
        // list shows them in that order.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityMultiplePreviewSelection.class)
                .putExtra(ActivityMultiplePreviewSelection.DOCUMENTS, new Gson().toJson(Arrays.asList(two, one)))
                .putExtra(ActivityMultiplePreviewSelection.PRINT_CHOICE, PrintChoice.NOW);
        Activity list = AppScreens.launch(open);
        RecyclerView rows = list.findViewById(R.id.documents_list);
        View first = rows.getChildAt(0);
        assertEquals("2-pages.pdf", ((TextView) first.findViewById(R.id.name)).getText().toString());
        // The page label uses the plural for 2 ("2 Pages") and the singular for 1 ("1 Page").
        assertEquals("2 Pages", ((TextView) first.findViewById(R.id.page)).getText().toString());
        assertEquals("1 Page", ((TextView) rows.getChildAt(1).findViewById(R.id.page)).getText().toString());

        first.findViewById(R.id.document_item).performClick();
        Activity preview = AppScreens.follow(list, 2000);
        assertEquals(PdfPreviewActivity.class, preview.getClass());
        assertEquals("2-pages.pdf", ((TextView) preview.findViewById(R.id.toolbar_title)).getText().toString());
        // Opened from the list, the preview only shows the document.
        assertEquals(View.GONE, preview.findViewById(R.id.save_mt).getVisibility());
    }

    @Test
    public void theLandingScreenLeadsToSignIn() throws Exception {
        // A bare Activity serves only as the place to navigate from.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // The login flag passed here is carried through onboarding, which is why the authorization
        // screen opens on LoginFragment.
        ActivityNavigator.goToLandingScreen(launcher, AuthorizationActivity.FLAG_LOGIN);
        Activity landing = AppScreens.follow(launcher, 2000);
        assertEquals(OnboardingActivity.class, landing.getClass());

        AppScreens.click(landing, R.id.onboarding_start);
        Activity auth = AppScreens.follow(landing, 2000);
        assertEquals(AuthorizationActivity.class, auth.getClass());
        assertTrue(AppScreens.shownFragment(auth, R.id.main_frag) instanceof LoginFragment);
    }

    @Test
    public void theStartupScreensTermsLinkOpensTheTermsPage() throws Exception {
        Activity startup = AppScreens.launch(AppScreens.launcherIntent());
        TextView terms = startup.findViewById(R.id.signup_term_txt);
        // Collects every ClickableSpan across the whole text. The first one is the terms link.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        links[0].onClick(terms);
        Activity page = AppScreens.follow(startup, 2000);
        assertEquals(WebActivity.class, page.getClass());
        assertEquals("Terms & Conditions", ((WebActivity) page).titleView.getText().toString());
        // getLastLoadedUrl shows the address the WebActivity actually loaded into its WebView.
        assertEquals("https://docs-service.example/terms", shadowOf(((WebActivity) page).webView).getLastLoadedUrl());
    }
}
