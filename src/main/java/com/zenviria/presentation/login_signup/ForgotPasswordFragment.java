/*
 * Collects an email address for a password reset and passes it to the host activity once it passes
 * the email check. onAttach casts the host to ForgotPasswordListener, and the reset button relies
 * on that field being set. onCreateView inflates the layout, binds the views with ButterKnife and
 * makes the toolbar's back arrow pop the back stack. On a reset tap the text is trimmed and
 * checked, and an inline error replaces the listener call when TextUtils.isEmailInvalid rejects
 * it.
 */
package com.zenviria.presentation.login_signup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviria.R;
import com.zenviria.sdk.common.presentation.base.BaseFragment;
import com.zenviria.sdk.utils.KeyboardUtils;
import com.zenviria.sdk.utils.TextUtils;

/**
 * Asks for the account's email and hands it to the host (ForgotPasswordListener) to send the
 * reset mail.
 */
public class ForgotPasswordFragment extends BaseFragment {

    @BindView(R.id.resetPassword)
    Button resetPassword;
    @BindView(R.id.email_or_phone)
    EditText emailPhoneEditText;
    @BindView(com.zenviria.sdk.map.R.id.toolbar)
    Toolbar toolBar;

    private ForgotPasswordListener forgotPasswordListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here, at attach time, and the
            // rethrown message names that host.
            forgotPasswordListener = (ForgotPasswordListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ForgotPasswordListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // The @BindView fields are null until this bind runs, so it must come after inflation and
        // before the toolbar listener is set.
        ButterKnife.bind(this, view);
        toolBar.setNavigationOnClickListener(v -> {
            // The keyboard is hidden before the pop so that it does not stay open over the
            // previous screen.
            KeyboardUtils.hideSoftKeyboard(getActivity());
            getActivity().getSupportFragmentManager().popBackStack();
        });
        return view;
    }

    @OnClick(R.id.resetPassword)
    void resetPasswordRipple() {
        String email = emailPhoneEditText.getText().toString().trim();
        if (TextUtils.isEmailInvalid(email)) {
            emailPhoneEditText.setError(getString(R.string.email_input_error));
            return;
        }
        KeyboardUtils.hideSoftKeyboard(getActivity());
        forgotPasswordListener.onResetPasswordPressed(email);
    }

    /**
     * A tap anywhere on the root layout only dismisses the keyboard and leaves the input as it is.
     */
    @OnClick(R.id.rootLayout)
    void rootLayoutClicked() {
        KeyboardUtils.hideSoftKeyboard(getActivity());
    }

    public interface ForgotPasswordListener {
        void onResetPasswordPressed(String email);
    }
}
