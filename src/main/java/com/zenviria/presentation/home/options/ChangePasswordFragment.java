/*
 * Change-password form backed by the shared ChangePasswordPresenter. onViewCreated registers this
 * fragment as the presenter's view and sends both field values when the button is tapped. The
 * presenter answers through changePasswordSuccessful or changePasswordFailed. The view is cleared
 * in onDestroyView so late answers do not reach a destroyed screen.
 */
package com.zenviria.presentation.home.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenviria.R;
import com.zenviria.sdk.common.presentation.base.BaseFragment;
import com.zenviria.sdk.common.presenters.ChangePasswordPresenter;
import com.zenviria.sdk.core.PrinttApi;

/**
 * Change password, opened from the account screen: sends the old and new passwords through the
 * ChangePasswordPresenter; on success returns to the account screen, on failure the presenter
 * shows the server's error.
 */
public class ChangePasswordFragment extends BaseFragment implements ChangePasswordPresenter.View {

    private ChangePasswordPresenter changePasswordPresenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText oldPassword = view.findViewById(R.id.old_password);
        EditText newPassword = view.findViewById(R.id.new_password);
        changePasswordPresenter = PrinttApi.getInstance().getChangePasswordPresenter();
        changePasswordPresenter.setView(this);
        // The texts are read at tap time, so the values sent are whatever the fields hold then.
        view.findViewById(R.id.change_password_button).setOnClickListener(v -> changePasswordPresenter
                .changePassword(oldPassword.getText().toString(), newPassword.getText().toString()));
    }

    @Override
    public void onDestroyView() {
        changePasswordPresenter.setView(null);
        super.onDestroyView();
    }

    @Override
    public void changePasswordSuccessful() {
        // The host activity must implement OptionsFragment.OptionsCallback; navigateUp leaves this
        // screen after the toast is queued.
        showToastMessage(getString(R.string.password_changed));
        ((OptionsFragment.OptionsCallback) requireActivity()).navigateUp();
    }

    @Override
    public void changePasswordFailed() {
        // The presenter has already shown the server's error.
    }
}
