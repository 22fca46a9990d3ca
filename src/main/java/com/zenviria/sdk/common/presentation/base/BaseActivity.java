/*
 * Base activity that inflates the subclass's layout, binds its views and lets content draw behind
 * a transparent status bar. It implements the shared view contract with one progress dialog,
 * toasts and alert dialogs. It is registered on the default EventBus only between onStart and
 * onStop, so a LogoutEvent posted while the activity is started ends in the subclass's logout().
 * Subclasses supply the layout and the home, sign-up, logout and token-check hooks, and onCreate
 * calls the token check only after the views are bound.
 */
package com.zenviria.sdk.common.presentation.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenviria.sdk.common.events.LogoutEvent;
import com.zenviria.sdk.common.presenters.base.BaseView;
import com.zenviria.sdk.utils.SharedPrefsUtil;

import de.greenrobot.event.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Request code that checkPermission sends with its location permission request, so the
     * permission result can be matched to that request.
     */
    int LOCATION_REQUEST = 4000;

    /**
     * All three showProgressDialog overloads and hideProgressDialog share this field, and
     * BaseFragment reaches it through them. A new dialog replaces it whenever the current one is
     * null or not showing.
     */
    public ProgressDialog progressDialog;

    public static final int REQUEST_CHECK_SETTINGS = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must run before ButterKnife.bind, because binding looks up views in the
        // inflated layout.
        setContentView(layoutResource());
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // This call's flags replace the ones set two lines above and add the light status bar
            // flag, so the status bar icons are drawn dark.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Runs last in onCreate, so the subclass's check sees the layout already inflated and
        // bound.
        checkFacebookTokenValidity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onEvent(LogoutEvent) is delivered only while this registration lasts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart. Registering the same subscriber twice without
        // unregistering makes EventBus throw.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The layout to inflate. Not named getLayoutResId: the app's Kotlin BaseActivity declares a
     * layoutResId property, whose getter would clash with a Java method of that name.
     */
    protected abstract int layoutResource();

    protected abstract void showHome();

    /**
     * Called at the end of onCreate, once the layout is bound.
     */
    protected abstract void checkFacebookTokenValidity();

    protected abstract void showSignUpScreen();

    /**
     * Called from onEvent when a LogoutEvent arrives while the activity is started.
     */
    protected abstract void logout();

    /**
     * Creates and shows an untitled dialog only when none is showing, so repeated calls leave one
     * dialog on screen. Touches outside it do not close it. If the activity is finishing, the
     * dialog is still created and stored but never shown.
     */
    public void showProgressDialog() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            if (!isFinishing()) {
                progressDialog.show();
            }
        }
    }

    public void hideProgressDialog() {
        // Dismisses only a dialog that is showing, on an activity that is not finishing; otherwise
        // it does nothing. The reference is kept in either case.
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog(String title, String message) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.setCanceledOnTouchOutside(false);
            if (!isFinishing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * setCancelable(false) means the back button never closes this dialog; the cancelable argument
     * only decides whether a touch outside closes it.
     */
    public void showProgressDialog(String title, String message, boolean cancelable) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(cancelable);
            if (!isFinishing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * EventBus finds this subscriber method by its name onEvent and calls it while the activity is
     * registered.
     */
    public void onEvent(final LogoutEvent logoutEvent) {
        logout();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showProgress(String title, String message) {
        showProgressDialog(title, message);
    }

    @Override
    public void showToastMessage(String message) {
        // A null message is ignored. The toast uses the base context and the long duration.
        if (message != null) {
            Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showError(String message) {
        // Errors are shown as a plain dialog with a single OK button.
        showInfoAlertDialog(message);
    }

    @Override
    public void showInfoAlertDialog(String message) {
        // Each call builds and shows a new dialog, so two calls put two dialogs on screen.
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText("OK")
                .build().show();
    }

    @Override
    public void showInfoAlertDialogWithTitle(String message, String title) {
        new MaterialDialog.Builder(this)
                .content(message)
                .title(title)
                .positiveText("OK")
                .build().show();
    }

    /**
     * Checks location permissions only when the USER_EXIST preference is true. If either fine or
     * coarse location is missing, both are requested together under LOCATION_REQUEST. Because
     * there are no braces, the nested if statement is the body of the first one.
     */
    public void checkPermission() {
        if (SharedPrefsUtil.loadBoolean(this, "USER_EXIST"))
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        LOCATION_REQUEST);
    }
}
