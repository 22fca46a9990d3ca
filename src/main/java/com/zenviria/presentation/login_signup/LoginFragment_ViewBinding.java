/*
 * Binds LoginFragment's toolbar, login button, forgot-password link, two text fields and two error
 * labels. It routes clicks on the login button, the forgot-password link and the login_txt view to
 * the fragment. unbind nulls the fragment's fields, then removes the three click listeners, and
 * throws if called a second time.
 */
package com.zenviria.presentation.login_signup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviria.sdk.map.R;

/**
 * Binds LoginFragment's views and three click handlers; the unqualified R here is the map SDK's,
 * so app ids are written as com.zenviria.R.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View loginButtonClick;

  private View forgotPasswordClick;

  private View loginTxtClick;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Only the toolbar id comes from the map SDK resource class; the rest use the app's.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.zenviria.R.id.loginButton, "field 'loginButton' and method 'loginButton'");
    target.loginButton = Utils.castView(view, com.zenviria.R.id.loginButton, "field 'loginButton'", Button.class);
    loginButtonClick = view;
    // Debounced listeners drop extra clicks that arrive before the main thread runs its next
    // posted task, so a quick double tap calls loginButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginButton();
      }
    });
    view = Utils.findRequiredView(source, com.zenviria.R.id.forgot_password_button, "field 'forgotPasswordButton' and method 'onForgotPasswordClicked'");
    target.forgotPasswordButton = Utils.castView(view, com.zenviria.R.id.forgot_password_button, "field 'forgotPasswordButton'", TextView.class);
    forgotPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
    target.email = Utils.findRequiredViewAsType(source, com.zenviria.R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, com.zenviria.R.id.password, "field 'password'", EditText.class);
    target.txtPasswordError = Utils.findRequiredViewAsType(source, com.zenviria.R.id.edit_password_error, "field 'txtPasswordError'", TextView.class);
    target.txtEmailError = Utils.findRequiredViewAsType(source, com.zenviria.R.id.edit_email_error, "field 'txtEmailError'", TextView.class);
    // login_txt has no field on the fragment; only the view is kept so that its listener can be
    // removed.
    view = Utils.findRequiredView(source, com.zenviria.R.id.login_txt, "method 'loginPressed'");
    loginTxtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPressed();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.loginButton = null;
    target.forgotPasswordButton = null;
    target.email = null;
    target.password = null;
    target.txtPasswordError = null;
    target.txtEmailError = null;

    // The listeners hold the fragment, so clearing them lets it be released along with its views.
    loginButtonClick.setOnClickListener(null);
    loginButtonClick = null;
    forgotPasswordClick.setOnClickListener(null);
    forgotPasswordClick = null;
    loginTxtClick.setOnClickListener(null);
    loginTxtClick = null;
  }
}
