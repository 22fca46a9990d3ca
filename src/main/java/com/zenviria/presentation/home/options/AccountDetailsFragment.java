/*
 * Account form of the More tab, driven by the shared SettingsPresenter. onViewCreated finds the
 * fields and wires save and change password. It then registers as the presenter's view and
 * requests the user data, which comes back through showUserData to fill the fields and keep the
 * gender. onDestroyView unregisters the view, so the presenter's later answers do not reach a
 * fragment without views.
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
import com.zenviria.sdk.common.presenters.SettingsPresenter;
import com.zenviria.sdk.common.presenters.UserDataViewModel;
import com.zenviria.sdk.core.PrinttApi;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The account screen of the More tab: shows the user's data and saves changes to it through the
 * SettingsPresenter; opens change password through the host's OptionsCallback.
 */
public class AccountDetailsFragment extends BaseFragment implements SettingsPresenter.View {

    private SettingsPresenter settingsPresenter;
    private EditText firstName;
    private EditText lastName;
    private EditText email;
    private EditText birthday;
    /**
     * Not edited on this screen: kept from the last loaded user data and sent back unchanged on
     * save, null until data arrives.
     */
    private String gender;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstName = view.findViewById(R.id.first_name);
        lastName = view.findViewById(R.id.last_name);
        email = view.findViewById(R.id.email);
        birthday = view.findViewById(R.id.date_of_birth);
        // The lambda reads settingsPresenter only when tapped, so assigning it a few lines below
        // is early enough.
        view.findViewById(R.id.save_account).setOnClickListener(v -> settingsPresenter.updateUser(
                firstName.getText().toString(), lastName.getText().toString(), email.getText().toString(),
                birthday.getText().toString(), gender));
        // The host activity must implement OptionsFragment.OptionsCallback, or this cast throws on
        // tap.
        view.findViewById(R.id.change_password).setOnClickListener(v ->
                ((OptionsFragment.OptionsCallback) requireActivity()).goToChangePassword());

        settingsPresenter = PrinttApi.getInstance().getSettingsPresenter();
        settingsPresenter.setView(this);
        // Requested after setView, so the answer has a view to reach.
        settingsPresenter.getUserData();
    }

    @Override
    public void onDestroyView() {
        settingsPresenter.setView(null);
        super.onDestroyView();
    }

    @Override
    public void showUserData(UserDataViewModel userData) {
        // Skips data that arrives before onViewCreated has found the fields.
        if (firstName == null) return;
        firstName.setText(userData.getFirstName());
        lastName.setText(userData.getLastName());
        email.setText(userData.getMail());
        // The same form the date of birth is typed and stored in (MM/dd/yyyy).
        birthday.setText(userData.getBirthday() == null ? null
                : new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(userData.getBirthday()));
        gender = userData.getGender();
    }

    @Override
    public void userSuccessfullyUpdated() {
        showToastMessage(getString(R.string.account_saved));
    }

    @Override
    public void userFailedToUpdate() {
        // The presenter has already shown the server's error.
    }
}
