/*
 * Hosts the main home screen: a bottom nav bar over a navigation graph with files and more tabs, a
 * double-Back-to-exit rule, and the presenter callbacks for sign-in, sign-out and user data.
 * Fragments call back into it through the implemented interfaces to navigate, open print services,
 * show discounts or orders and report file selection. The files screen registers itself as the
 * single upload listener, which the upload button drives. Selected files go to the print-types
 * screen for an activity result, and a finished order is answered with a delayed Back press.
 */
package com.zenviria.presentation.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenviria.R;
import com.zenviria.presentation.base.BaseActivity;
import com.zenviria.presentation.home.files.FilesFragment;
import com.zenviria.presentation.home.options.OptionsFragment;
import com.zenviria.presentation.home.printtypes.PrintTypesActivity;
import com.zenviria.presentation.navigation.ActivityNavigator;
import com.zenviria.presentation.widgets.NavView;
import com.zenviria.sdk.common.domain.models.Voucher;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.common.presenters.HomePresenter;
import com.zenviria.sdk.common.presenters.UserDataViewModel;
import com.zenviria.sdk.core.PrinttApi;
import com.zenviria.sdk.core.presentation.util.app_rater.AppRater;
import com.zenviria.sdk.core.pusher.PusherManagerImpl;
import com.zenviria.sdk.utils.SharedPrefsUtil;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements HomePresenter.View, OptionsFragment.OptionsCallback, FilesFragment.FilesListener, UploadFilesCommandEmitter {

    static final int PRINTT_SERVICES_REQUEST = 11221;

    private static final int PRINT_TYPES_ACTIVITY_REQUEST = 8877;

    private HomePresenter homePresenter;

    private NavView navView;

    private NavController navController;

    /**
     * Set by the first Back press and cleared again two seconds later; a second press while it is
     * set finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Holds a copy of the files most recently sent to print services; each call replaces it rather
     * than appending.
     */
    private ArrayList<DocumentViewModel> lastSelectedFiles;

    /**
     * Holds at most one listener at a time, since adding another replaces it. While it is null, an
     * upload tap on the files tab does nothing.
     */
    private UploadFilesCommandListener uploadFilesCommandListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate: the files screen, inflated with the layout there, subscribes to
        // the Pusher channel this opens.
        setupPusher();
        super.onCreate(savedInstanceState);

        this.navView = findViewById(R.id.nav_view);

        this.navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        setupNavViewClickListeners();

        onBackPressedBehaviour();

        // The view is set right after the shared presenter is fetched and before isUserSignedIn at
        // the end of onCreate, so the presenter already holds this activity when it is asked.
        homePresenter = PrinttApi.getInstance().getHomePresenter();
        homePresenter.setView(this);
        lastSelectedFiles = new ArrayList<>();

        // The nav bar is shown only on the files and more destinations and hidden on every other
        // one.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            if (destination.getId() == R.id.navigation_files || destination.getId() == R.id.navigation_more) {
                navView.setVisibility(View.VISIBLE);
            } else {
                navView.setVisibility(View.GONE);
            }
        });

        AppRater appRater = new AppRater(this);
        appRater.init();

        homePresenter.isUserSignedIn();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void setupNavViewClickListeners() {
        // Create the options
        NavOptions navOptions = new NavOptions.Builder()
                .setPopUpTo(R.id.mobile_navigation, true)
                .build();

        // The pop-up-to-root-inclusive options clear the back stack on each tab switch, so tabs
        // never pile up behind one another.
        navView.setOnFilesClickListener(v -> navController.navigate(R.id.navigation_files, null, navOptions));
        navView.setOnMoreClickListener(v -> navController.navigate(R.id.navigation_more, null, navOptions));

        // On the files tab the tap goes straight to the registered upload listener. From anywhere
        // else it opens the files tab with showUploadFile set to true in the arguments.
        navView.setOnUploadClickListener(v -> {
            NavDestination currentDestination = navController.getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.navigation_files) {
                if (uploadFilesCommandListener != null) {
                    uploadFilesCommandListener.uploadFiles();
                }
            }else{
                Bundle bundle = new Bundle();
                bundle.putBoolean("showUploadFile", true);

                navController.navigate(R.id.navigation_files, bundle, navOptions);
            }
        }, true);
    }

    private void onBackPressedBehaviour() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Two presses within 2000 ms exit. For example, presses at 0 ms and 1500 ms finish
                // the activity, while presses at 0 ms and 2500 ms only show the toast twice.
                if (doubleBackToExitPressedOnce) {
                    finish();
                } else {
                    doubleBackToExitPressedOnce = true;
                    Toast.makeText(getContext(), "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    // Handler() with no argument posts to the current thread's looper, here the
                    // main thread, so the reset runs on the same thread that reads the flag.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                }
            }
        });
    }

    private void setupPusher() {
        PusherManagerImpl.getInstance().startPusher(
                SharedPrefsUtil.loadString(this, "BEARER_ACCESS_TOKEN", ""),
                SharedPrefsUtil.loadString(this, "USER_ID", null)
        );
    }

    @Override
    public void logout() {
        if (homePresenter != null) {
            homePresenter.signOut();
        }
    }

    @Override
    public void successfulLogout() {
        ActivityNavigator.goToAuthScreen(this);
    }

    @Override
    public void failedToLogout() {
    }

    @Override
    public void showAuthorization() {
        ActivityNavigator.goToAuthScreen(this);
    }

    @Override
    public void showAccountDetails() {
        navController.navigate(R.id.action_navigation_more_to_accountDetailsFragment);
        navView.setVisibility(View.GONE);
    }

    @Override
    public void showMyOrders() {
        startActivity(NavActivity.Companion.getIntent(getContext(), NavActivity.NavDestinantion.MY_ORDERS, null));
    }

    @Override
    public void goToPrintServices(List<DocumentViewModel> selectedFiles) {
        // Clears before copying so lastSelectedFiles mirrors exactly this selection. The intent
        // gets its own ArrayList because putParcelableArrayListExtra takes an ArrayList.
        lastSelectedFiles.clear();
        lastSelectedFiles.addAll(selectedFiles);
        Intent servicesIntent = new Intent(this, PrintTypesActivity.class);
        servicesIntent.putParcelableArrayListExtra("selectedFiles", new ArrayList<>(selectedFiles));
        // The result comes back in onActivityResult under PRINT_TYPES_ACTIVITY_REQUEST.
        startActivityForResult(servicesIntent, PRINT_TYPES_ACTIVITY_REQUEST);
    }

    @Override
    public void goToFaqActivity() {
        Intercom.client().displayMessenger();
    }

    @Override
    public void showUserData(UserDataViewModel userData) {
        // Without a user id nothing is registered with Intercom. Otherwise the display name is the
        // first and last name joined by a space.
        if (userData.getUserId() == null) return;
        Registration registration = Registration.create()
                .withUserId(userData.getUserId())
                .withEmail(userData.getMail())
                .withUserAttributes(new UserAttributes.Builder()
                        .withUserId(userData.getUserId())
                        .withEmail(userData.getMail())
                        .withName(userData.getFirstName() + " " + userData.getLastName())
                        .build());

        Intercom.client().registerIdentifiedUser(registration);
    }

    @Override
    public void goToMyDiscounts() {
        navController.navigate(R.id.action_navigation_more_to_my_discounts);
    }

    @Override
    public void navigateUp() {
        navController.navigateUp();
    }

    @Override
    public void navigateTo(int destId) {
        navController.navigate(destId);
    }

    @Override
    public void goToChangePassword() {
        navController.navigate(R.id.action_accountDetailsFragment_to_changePasswordFragment);
    }

    @Override
    public void filesSelectionChanged(int selectedFilesCount) {
        // The nav bar ends up hidden while at least one file is selected and shown when none is.
        // With 2 selected, visible is true and alreadyVis false, so it becomes GONE; with 0 it
        // becomes VISIBLE. A 200 ms fade on the parent animates the change.
        boolean visible = selectedFilesCount >= 1;

        boolean alreadyVis = visible ? false : true;

        Transition transitionFilesButton = new Fade();
        transitionFilesButton.setDuration(200);
        transitionFilesButton.addTarget(navView);
        TransitionManager.beginDelayedTransition((ViewGroup) navView.getParent(), transitionFilesButton);
        navView.setVisibility(alreadyVis ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must hold: an OK result, this request code, non-null data and the
        // orderFinished flag. The Back press is then posted through the dispatcher 100 ms later,
        // so it passes through the registered Back callbacks just like a real press.
        if (resultCode == RESULT_OK
                && requestCode == PRINT_TYPES_ACTIVITY_REQUEST
                && data != null
                && data.getBooleanExtra("orderFinished", false)) {
            // Print types activity placed order successfully
            new Handler().postDelayed(() -> getOnBackPressedDispatcher().onBackPressed(),
                    100);
        }
    }

    @Override
    public void voucherActivated(Voucher voucher) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.voucher_applied)
                .setMessage(voucher.getName())
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    @Override
    public void voucherError(Throwable error) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.discount_error_title)
                .setMessage(R.string.discount_error_message)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).show();
    }

    @Override
    public void addUploadFilesCommandListener(UploadFilesCommandListener filesCommandListener) {
        this.uploadFilesCommandListener = filesCommandListener;
    }

    @Override
    public void removeUploadFilesCommandListener() {
        this.uploadFilesCommandListener = null;
    }
}
