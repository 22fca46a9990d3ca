/*
 * Connects the activity's document list and close button to their views. The one-argument
 * constructor uses the window's decor view as the search root. The two-argument one stores the
 * RecyclerView in the target and routes close clicks to closeAction. unbind undoes both, so it may
 * run only once.
 */
package com.zenviria.presentation.home.print_documents;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviria.R;

public class ActivityMultiplePreviewSelection_ViewBinding implements Unbinder {
  private ActivityMultiplePreviewSelection target;

  /**
   * Kept so unbind can detach the click listener from the close view.
   */
  private View view1062;

  @UiThread
  public ActivityMultiplePreviewSelection_ViewBinding(
      ActivityMultiplePreviewSelection target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMultiplePreviewSelection_ViewBinding(
      final ActivityMultiplePreviewSelection target, View source) {
    this.target = target;

    View view;
    target.documentsList = Utils.findRequiredViewAsType(source, R.id.documents_list, "field 'documentsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'closeAction'");
    view1062 = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMultiplePreviewSelection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentsList = null;

    view1062.setOnClickListener(null);
    view1062 = null;
  }
}
