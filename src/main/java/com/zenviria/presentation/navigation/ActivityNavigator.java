/*
 * Gathers static helpers that start the app's screens from an Activity or Context. Each builds an
 * Intent for the target activity, attaches extras and starts it, and several also finish the
 * caller so it leaves the back stack. Documents reach the preview screens as a Gson JSON string
 * under PdfPreviewActivity.DOCUMENT, which PdfPreviewActivity parses back into a
 * DocumentViewModel. Other helpers replace a fragment instead of starting an activity, open the
 * Intercom messenger, or show a Branch share sheet. No state is shared apart from the request code
 * constant.
 */
package com.zenviria.presentation.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.zenviria.R;
import com.zenviria.presentation.camera_scan.ScanActivity;
import com.zenviria.presentation.home.HomeActivity;
import com.zenviria.presentation.home.files.FilePreviewActivity;
import com.zenviria.presentation.home.onboarding.OnboardingActivity;
import com.zenviria.presentation.home.print_documents.PrintChoice;
import com.zenviria.presentation.login_signup.AuthorizationActivity;
import com.zenviria.presentation.login_signup.ForgotPasswordFragment;
import com.zenviria.presentation.pdf.PdfPreviewActivity;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.core.presentation.web.WebActivity;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.SharingHelper;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ShareSheetStyle;
import io.intercom.android.sdk.Intercom;

import timber.log.Timber;

/**
 * Class used to navigate to specific Activities.
 * Methods must be implemented statically.
 */
public class ActivityNavigator {

    /**
     * Request code used when goToFilePreview can start the preview for a result, and the caller's
     * onActivityResult receives it.
     */
    private static final int REQUEST_FILE_PREVIEW = 1;

    /**
     * Prevents instantiation, because all members are static.
     */
    private ActivityNavigator() {
        //empty
    }

    public static void goToAuthScreen(Activity activity) {
        // When the caller already is AuthorizationActivity nothing happens, so that screen is
        // neither restarted nor finished.
        if (!(activity instanceof AuthorizationActivity)) {
            final Intent authIntent = new Intent(activity, AuthorizationActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing AuthorizationActivity in the task and
            // removes the activities above it rather than stacking a new copy, and finish then
            // removes the caller too.
            authIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(authIntent);
            activity.finish();
        }
    }

    public static void goToAuthScreen(Activity activity,int flag) {
        if (!(activity instanceof AuthorizationActivity)) {
            final Intent intent = new Intent(activity, AuthorizationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // AuthorizationActivity reads the flag under its FLAG key, and goToLandingScreen
            // reuses the same key for OnboardingActivity.
            intent.putExtra(AuthorizationActivity.FLAG, flag);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    public static void goToHomeScreen(Activity activity) {
        final Intent authIntent = new Intent(activity, HomeActivity.class);
        authIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(authIntent);
        // Because the caller is finished, Back from the home screen does not return to it.
        activity.finish();
    }

    public static void goToTermsAndConditions(Activity activity) {
        final Intent termsWebViewIntent = new Intent(activity, WebActivity.class);
        termsWebViewIntent.putExtra(WebActivity.UrlIntentExtraName, "https://docs-service.example/terms");
        termsWebViewIntent.putExtra(WebActivity.TitleIntentExtraName, "Terms & Conditions");
        // The caller is not finished, so closing the web screen returns to it.
        activity.startActivity(termsWebViewIntent);
    }

    public static void goToPrivacyPolicy(Activity activity) {
        final Intent termsWebViewIntent = new Intent(activity, WebActivity.class);
        termsWebViewIntent.putExtra(WebActivity.UrlIntentExtraName, "https://docs-service.example/privacy");
        termsWebViewIntent.putExtra(WebActivity.TitleIntentExtraName, "Privacy");
        activity.startActivity(termsWebViewIntent);
    }

    public static void goToForgotPasswordScreen(Context context, int containerId) {
        try {

            // The cast throws when context is not a FragmentActivity, and the catch below turns
            // that into a debug log with no navigation.
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            // The four animations cover enter and exit on push, then enter and exit on pop, so
            // Back slides the opposite way.
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            Fragment fragment = new ForgotPasswordFragment();
            // The back stack entry lets Back restore whatever fragment was replaced in
            // containerId.
            ft.replace(containerId, fragment).addToBackStack("forgot_password");
            ft.commit();
        } catch (Exception e) {
            Timber.d("Context not a FragmentActivity type: " + e.toString());
        }
    }

    public static void goToPDFPreviewActivity(Context context, DocumentViewModel documentVM, boolean shouldShowButtons, PrintChoice printChoice) {

        Intent intent = new Intent(context, PdfPreviewActivity.class);
        Gson gsonObj = new Gson();
        // The view model travels inside the Intent as JSON, so its fields have to be serializable
        // by Gson and the receiver parses them with the same class.
        String strObj = gsonObj.toJson(documentVM);
        intent.putExtra(PdfPreviewActivity.DOCUMENT, strObj);
        intent.putExtra(PdfPreviewActivity.SHOW_BUTTONS, shouldShowButtons);
        // PrintChoice is put directly as an extra, which works because enums are Serializable, and
        // PdfPreviewActivity reads it back with getSerializable.
        intent.putExtra(PdfPreviewActivity.PRINT_CHOICE, printChoice);
        context.startActivity(intent);
    }

    public static void goToFilePreview(Context context, DocumentViewModel documentVM) {

        Intent intent = new Intent(context, FilePreviewActivity.class);
        Gson gsonObj = new Gson();
        String strObj = gsonObj.toJson(documentVM);
        // The extra is stored under PdfPreviewActivity.DOCUMENT, the same key the PDF preview
        // reads.
        intent.putExtra(PdfPreviewActivity.DOCUMENT, strObj);
        // startActivityForResult exists only on Activity, so from any other Context the preview
        // starts without a result and REQUEST_FILE_PREVIEW goes unused.
        if (context instanceof Activity){
            ((Activity) context).startActivityForResult(intent, REQUEST_FILE_PREVIEW);
        }else {
            context.startActivity(intent);
        }
    }

    public static void goToPDFPreviewActivity(Context context, DocumentViewModel documentVM, PrintChoice printChoice) {
        // Shorthand that always shows the buttons.
        goToPDFPreviewActivity(context, documentVM, true, printChoice);
    }

    public static void goToScanActivity(Context context) {
        context.startActivity(new Intent(context, ScanActivity.class));
    }

    public static void goToFaqActivity(Context context){
        // Opens the Intercom messenger instead of starting an activity of this app.
        Intercom.client().displayMessenger();
    }

    public static void sendFriendInvitationLink(Context context, String username) {

        // Define deeplink details
        BranchUniversalObject buo = new BranchUniversalObject();

        // The channel and feature tag the Branch link that is generated for the share.
        LinkProperties lp = new LinkProperties()
                .setChannel("app")
                .setFeature("sharing");

        ShareSheetStyle ss = new ShareSheetStyle(context, "Students print for free", "Hey, I just used Papyro to print for free at uni, I thought you might find it useful too.")
                .setCopyUrlStyle(ContextCompat.getDrawable(context, android.R.drawable.ic_menu_send), "Copy", "Added to clipboard")
                .setMoreOptionStyle(ContextCompat.getDrawable(context, android.R.drawable.ic_menu_search), "Show more")
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.MESSAGE)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.HANGOUT)
                .setAsFullWidthStyle(true)
                .setSharingTitle("Share With");

        // The cast needs an Activity context. All four listener callbacks are empty, so the
        // outcome of the share is not observed.
        buo.showShareSheet((Activity) context, lp,
                ss, new Branch.BranchLinkShareListener() {
                    @Override
                    public void onShareLinkDialogLaunched() {
                    }

                    @Override
                    public void onShareLinkDialogDismissed() {
                    }

                    @Override
                    public void onLinkShareResponse(String sharedLink, String sharedChannel, BranchError error) {
                    }

                    @Override
                    public void onChannelSelected(String channelName) {
                    }
                });
    }

    /**
     * Uses the same flags and finish as goToAuthScreen, but targets OnboardingActivity and has no
     * check on the caller's own type.
     */
    public static void goToLandingScreen(Activity activity, int flag) {
        final Intent authIntent = new Intent(activity, OnboardingActivity.class);
        authIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        authIntent.putExtra(AuthorizationActivity.FLAG, flag);
        activity.startActivity(authIntent);
        activity.finish();
    }

}
