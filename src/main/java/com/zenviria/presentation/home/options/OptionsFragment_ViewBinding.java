/*
 * Binds the fragment's options list view from a root view and clears it again. The constructor
 * looks up list_options as a ListView and stores it in the target. unbind nulls both the target
 * reference and the field, so a second unbind throws.
 */
package com.zenviria.presentation.home.options;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviria.R;

public class OptionsFragment_ViewBinding implements Unbinder {
  private OptionsFragment target;

  @UiThread
  public OptionsFragment_ViewBinding(OptionsFragment target, View source) {
    this.target = target;

    target.optionsList = Utils.findRequiredViewAsType(source, R.id.list_options, "field 'optionsList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsList = null;
  }
}
