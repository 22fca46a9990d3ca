/*
 * Shows the login form and reports user actions to the hosting activity through LoginListener.
 * After the view is bound, a reactive stream enables the login button only while the email passes
 * its check and the password is non-empty. onDestroyView unsubscribes that stream before releasing
 * the bindings. Pressing login checks the email again and marks the field with an error icon if it
 * fails. Otherwise it passes the trimmed email and the raw password to the listener. The toolbar's
 * back arrow hides the keyboard and pops the back stack, and the login_txt view swaps in
 * SignupFragment.
 */
package com.zenviria.presentation.login_signup;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.zenviria.R;
import com.zenviria.sdk.common.presentation.base.BaseFragment;
import com.zenviria.sdk.utils.KeyboardUtils;
import com.zenviria.sdk.utils.TextUtils;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.loginButton)
    Button loginButton;
    @BindView(R.id.forgot_password_button)
    TextView forgotPasswordButton;

    @BindView(R.id.edit_email_error)
    TextView txtEmailError;
    @BindView(R.id.edit_password_error)
    TextView txtPasswordError;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;
    @BindView(com.zenviria.sdk.map.R.id.toolbar)
    Toolbar toolBar;
    Unbinder unbinder;

    /**
     * Starts as an empty subscription, so onDestroyView can unsubscribe even if onViewCreated
     * never subscribed.
     */
    private Subscription enableLoginButtonSubscription = Subscriptions.empty();
    private LoginListener loginListener;

    public void openDialog(String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message)
                .setTitle(title)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Attachment fails with a ClassCastException if the host does not implement
            // LoginListener.
            loginListener = (LoginFragment.LoginListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement LoginSignupListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        // The returned unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);

        // Clears the toolbar title so the toolbar shows only its navigation arrow.
        toolBar.setTitle(null);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftKeyboard(getActivity());
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // textChanges emits the current text on subscribe, so combineLatest sets the button state
        // at once. Example: an email that fails isEmailInvalid gives false whatever the password.
        // A passing email with password "a" gives true. A password of only spaces also counts as
        // present, because it is not trimmed.
        enableLoginButtonSubscription = Observable.combineLatest(
                RxTextView.textChanges(email)
                        .map(CharSequence::toString)
                        .map(input -> !input.trim().isEmpty() && !com.zenviria.sdk.utils.TextUtils.isEmailInvalid(input.trim()))
                        .distinctUntilChanged(),
                RxTextView.textChanges(password)
                        .map(CharSequence::toString)
                        .map(input -> !input.isEmpty())
                        .distinctUntilChanged(),
                (validEmail, validPassword) -> validEmail && validPassword
        )
                .distinctUntilChanged()
                .subscribe(validLogin -> loginButton.setEnabled(validLogin));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind keeps the subscriber from calling setEnabled on a button
        // that has been released.
        enableLoginButtonSubscription.unsubscribe();
        unbinder.unbind();
    }

    @OnClick(R.id.forgot_password_button)
    public void onForgotPasswordClicked() {
        Timber.d("onForgotPasswordClicked");
        loginListener.onForgotPassPressed();
    }

    @OnClick(R.id.login_txt)
    public void loginPressed() {
        // Uses the activity's fragment manager, so the sign-up screen replaces the whole main_frag
        // container.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        // Enter and exit slide to the left, while the pop pair slides back to the right when the
        // user returns.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // Added to the back stack so that pressing back returns to this login screen.
        fragmentTransaction.replace(R.id.main_frag, new SignupFragment()).addToBackStack(null);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.loginButton)
    public void loginButton() {
        // setError with a drawable needs bounds already set, so the icon is sized to its intrinsic
        // width and height below.
        Drawable error = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_input_error, null);
        int w = error.getIntrinsicWidth();
        int h = error.getIntrinsicHeight();
        boolean valid = true;

        error.setBounds(0, 0, w, h);

        // The email is trimmed before it is checked and sent; the password is sent as typed,
        // including spaces.
        String userEmail = email.getText().toString().trim();
        String userPassword = password.getText().toString();

        if (com.zenviria.sdk.utils.TextUtils.isEmailInvalid(userEmail)) {
            txtEmailError.setVisibility(View.VISIBLE);
            email.setError(getString(R.string.email_input_error), error);
            valid = false;
        } else {
            txtEmailError.setVisibility(View.GONE);
            email.setError(null);
        }

        if (valid) {
            loginListener.onLoginPressed(userEmail, userPassword);
        }
    }

    public interface LoginListener {
        void onForgotPassPressed();

        void onLoginPressed(String email, String password);
    }
}
