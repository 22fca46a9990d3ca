/*
 * Base fragment that logs its class name to Firebase Analytics as the current screen when it is
 * created, and passes the shared view contract on to its host. Progress, error and info dialog
 * calls are forwarded only when the host is a BaseActivity, so every fragment on that host uses
 * the activity's single progress dialog. Under any other host, or when detached, these calls do
 * nothing. Toasts are shown directly from the fragment's own context.
 */
package com.zenviria.sdk.common.presentation.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenviria.sdk.common.presenters.base.BaseView;

public abstract class BaseFragment extends Fragment implements BaseView {

    private ProgressDialog progressDialog;

    /**
     * Hook that does nothing here; subclasses can override it.
     */
    protected void error(Throwable throwable) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is null when the fragment is not attached, so the screen is logged only
        // when there is a host. The screen name is the simple name of the runtime subclass.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            firebaseAnalytics.setCurrentScreen(activity, getClass().getSimpleName(), null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showToastMessage(String message) {
        // Skipped when getContext() is null, as it is when the fragment is detached. Unlike the
        // activity version, a null message is passed to the toast, and the short duration is used.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showProgressDialog() {

    }

    /**
     * Forwards to the host's titled overload, which does nothing if a dialog is already showing.
     */
    protected void showProgressDialog(String title, String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog(title, message);
        }
    }

    protected void showProgressDialog(String title, String message, boolean cancelable) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog(title, message, cancelable);
        }
    }

    @Override
    public void showProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void showProgress(String title, String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(title, message);
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void showError(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showError(message);
        }
    }

    @Override
    public void showInfoAlertDialog(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showInfoAlertDialog(message);
        }
    }

    @Override
    public void showInfoAlertDialogWithTitle(String message, String title) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showInfoAlertDialogWithTitle(message, title);
        }
    }

    protected void hideProgressDialog() {
        // Dismisses the host's shared dialog, whether the activity or any of its fragments opened
        // it.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgressDialog();
        }
    }
}
