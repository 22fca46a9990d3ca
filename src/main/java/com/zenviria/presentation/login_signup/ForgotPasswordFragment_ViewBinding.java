/*
 * Wires the forgot-password fragment to its layout. The constructor finds the reset button, the
 * email-or-phone field and the toolbar in the inflated layout and stores them in the fragment's
 * fields. It also routes clicks on the reset button and the root layout to the fragment's
 * handlers. unbind undoes all of this and may run only once.
 */
package com.zenviria.presentation.login_signup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviria.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  /**
   * Kept so that unbind can clear the listener from the same view instance that received it.
   */
  private View resetPasswordClick;

  /**
   * The root layout gets no field on the fragment, so this reference is the only way unbind can
   * reach it.
   */
  private View rootLayoutClick;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.resetPassword, "field 'resetPassword' and method 'resetPasswordRipple'");
    target.resetPassword = Utils.castView(view, R.id.resetPassword, "field 'resetPassword'", Button.class);
    resetPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPasswordRipple();
      }
    });
    target.emailPhoneEditText = Utils.findRequiredViewAsType(source, R.id.email_or_phone, "field 'emailPhoneEditText'", EditText.class);
    // The toolbar id comes from the map SDK's resource class, not from the app's.
    target.toolBar = Utils.findRequiredViewAsType(source, com.zenviria.sdk.map.R.id.toolbar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'rootLayoutClicked'");
    rootLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rootLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetPassword = null;
    target.emailPhoneEditText = null;
    target.toolBar = null;

    resetPasswordClick.setOnClickListener(null);
    resetPasswordClick = null;
    rootLayoutClick.setOnClickListener(null);
    rootLayoutClick = null;
  }
}
