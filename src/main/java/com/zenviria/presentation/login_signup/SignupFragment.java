/*
 * Sign-up form that checks six inputs and hands them to the host activity. onAttach requires the
 * host to implement SignupListener. onCreateView looks up the views by id, makes the toolbar pop
 * the back stack and routes the sign-up button to signupPressed. signupPressed gathers the values
 * in a fixed order and stops at the first empty one or at an invalid email, showing a message in
 * errorText. When both checks pass it hides that message and calls the listener with the values in
 * the same order.
 */
package com.zenviria.presentation.login_signup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenviria.R;
import com.zenviria.sdk.common.presentation.base.BaseFragment;
import com.zenviria.sdk.utils.KeyboardUtils;
import com.zenviria.sdk.utils.TextUtils;

/**
 * Sign-up form; the host activity must implement SignupListener, which receives the details once
 * every field is filled and the email is valid.
 */
public class SignupFragment extends BaseFragment {

    /**
     * Set from the host context in onAttach and read only when a sign-up is submitted.
     */
    private SignupListener signupListener;

    private EditText firstName;
    private EditText lastName;
    private EditText email;
    private EditText phone;
    private EditText password;
    private EditText dateOfBirth;
    /**
     * A single view carries both error messages: showFieldError makes it visible, and a passing
     * submission hides it again.
     */
    private TextView errorText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            signupListener = (SignupListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SignupListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        firstName = view.findViewById(R.id.first_name);
        lastName = view.findViewById(R.id.last_name);
        email = view.findViewById(R.id.email);
        phone = view.findViewById(R.id.phone);
        password = view.findViewById(R.id.password);
        dateOfBirth = view.findViewById(R.id.date_of_birth);
        errorText = view.findViewById(R.id.signup_error);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            KeyboardUtils.hideSoftKeyboard(getActivity());
            getActivity().getSupportFragmentManager().popBackStack();
        });
        Button signupButton = view.findViewById(R.id.signupButton);
        // Each press runs every check again from the current text, and nothing is kept between
        // presses.
        signupButton.setOnClickListener(v -> signupPressed());
        return view;
    }

    private void signupPressed() {
        // Order matters: index 2 is the email and the listener receives the values positionally.
        // The password alone is not trimmed, so a password of "  " counts as filled and its spaces
        // are passed on.
        String[] fields = {text(firstName), text(lastName), text(email), text(phone), password.getText().toString(), text(dateOfBirth)};
        for (String field : fields) {
            // A field that holds only spaces trims to "" and gets the same "required" message as
            // an untouched field.
            if (field.isEmpty()) {
                showFieldError(getString(R.string.fields_required));
                return;
            }
        }
        // Runs only once every field is filled, so an empty form shows the "required" message and
        // never the email error.
        if (TextUtils.isEmailInvalid(fields[2])) {
            showFieldError(getString(R.string.email_input_error));
            return;
        }
        // Clears a message left by an earlier failed attempt before the details go out.
        errorText.setVisibility(View.GONE);
        KeyboardUtils.hideSoftKeyboard(getActivity());
        signupListener.onSignUpPressed(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
    }

    private void showFieldError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Trims as well as converting, so the checks and the listener see the text without its
     * surrounding whitespace.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    public interface SignupListener {
        void onSignUpPressed(String firstName, String lastName, String email, String phone, String password, String dateOfBirth);
    }
}
