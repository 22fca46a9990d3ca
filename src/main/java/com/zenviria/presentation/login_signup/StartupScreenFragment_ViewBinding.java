/*
 * Connects StartupScreenFragment to its inflated view. The constructor looks up the terms TextView
 * and four buttons by id, keeps each button and gives it a debouncing click listener that calls
 * the matching fragment handler. unbind reverses this once: it clears the fragment's field,
 * detaches the listeners and drops the kept views, and a second call throws.
 */
package com.zenviria.presentation.login_signup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviria.R;

public class StartupScreenFragment_ViewBinding implements Unbinder {
  private StartupScreenFragment target;

  /**
   * These four fields hold the email, login, Facebook and Google views so that unbind can later
   * detach their listeners.
   */
  private View view2131296405;

  private View view2131296542;

  private View view2131296404;

  private View view2131296406;

  @UiThread
  public StartupScreenFragment_ViewBinding(final StartupScreenFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is absent from source, so a layout missing any of these
    // five views fails at bind time instead of on a click.
    target.termTextView = Utils.findRequiredViewAsType(source, R.id.signup_term_txt, "field 'termTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.email_btn, "method 'signupPressed'");
    view2131296405 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not call signupPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signupPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_txt, "method 'loginPressed'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_btn, "method 'fbLogin'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fbLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_btn, "method 'googleLogin'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartupScreenFragment target = this.target;
    // target doubles as the bound flag, and it is cleared first so a repeated unbind throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termTextView = null;

    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
