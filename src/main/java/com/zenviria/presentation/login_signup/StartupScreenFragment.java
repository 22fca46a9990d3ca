/*
 * Shows the first authentication screen and passes every user choice to the hosting activity.
 * onAttach casts the context to StartupScreenFragmentListener. onCreateView inflates the layout,
 * binds the views and turns the terms string into HTML with a clickable span. The four click
 * handlers then forward email signup, login, Facebook and Google taps to that listener. The
 * listener has to be set before any click arrives, and the fragment lifecycle provides this
 * because attach comes before the view is created.
 */
package com.zenviria.presentation.login_signup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviria.R;
import com.zenviria.presentation.navigation.ActivityNavigator;
import com.zenviria.sdk.common.presentation.base.BaseFragment;
import com.zenviria.sdk.utils.CustomClickableSpan;
import com.zenviria.sdk.utils.TextUtils;

import timber.log.Timber;

public class StartupScreenFragment extends BaseFragment {

    /**
     * Set in onAttach from the host context, and every click handler calls it without a null
     * check.
     */
    private StartupScreenFragmentListener loginSignupListener;

    @BindView(R.id.signup_term_txt)
    TextView termTextView;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener fails at attach time with a
            // ClassCastException that names the context, rather than later on the first click.
            loginSignupListener = (StartupScreenFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement LoginSignupListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_startup_screen, container, false);

        ButterKnife.bind(this, v);

        // The span opens the terms screen over the hosting activity when the linked part of the
        // signup_term string is tapped.
        TextUtils.setTextViewHTML(termTextView, getResources().getString(R.string.signup_term), new CustomClickableSpan(false) {
            @Override
            public void onClick(View view) {
                ActivityNavigator.goToTermsAndConditions(getActivity());
            }
        });

        return v;
    }

    @OnClick(R.id.email_btn)
    public void signupPressed() {
        Timber.d("signupPressed");
        loginSignupListener.gotoSignup();
    }

    @OnClick(R.id.login_txt)
    public void loginPressed() {
        Timber.d("loginPressed");
        loginSignupListener.gotoLogin();
    }

    @OnClick(R.id.fb_btn)
    public void fbLogin() {
        loginSignupListener.onFacebookLoginPressed();
    }

    @OnClick(R.id.google_btn)
    public void googleLogin(){
        loginSignupListener.onGoogleLoginPressed();
    }


    /**
     * The hosting activity implements this contract, and only four of its six methods are called
     * from this fragment.
     */
    public interface StartupScreenFragmentListener {
        void gotoSignup();

        void gotoLogin();

        void gotoHaveCode();

        void gotoNotCodeYet();

        void onFacebookLoginPressed();

        void onGoogleLoginPressed();
    }
}
