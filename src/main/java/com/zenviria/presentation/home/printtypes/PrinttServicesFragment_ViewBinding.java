/*
 * Connects PrinttServicesFragment's annotated fields and get-started click handler to the views of
 * its inflated layout, and clears them again on unbind.
 */
package com.zenviria.presentation.home.printtypes;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviria.sdk.map.R;

public class PrinttServicesFragment_ViewBinding implements Unbinder {
  private PrinttServicesFragment target;

  /**
   * The button view is kept so that unbind can remove its click listener.
   */
  private View view7f0b0281;

  public PrinttServicesFragment_ViewBinding(final PrinttServicesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the view is missing or has the wrong
    // type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.zenviria.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.zenviria.R.id.get_started, "field 'getStartedBtn' and method 'getStartedClick'");
    target.getStartedBtn = Utils.castView(view, com.zenviria.R.id.get_started, "field 'getStartedBtn'", Button.class);
    view7f0b0281 = view;
    // The debouncing listener forwards a click to getStartedClick and ignores clicks that follow
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getStartedClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PrinttServicesFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the views.
    target.toolBar = null;
    target.recyclerView = null;
    target.getStartedBtn = null;

    view7f0b0281.setOnClickListener(null);
    view7f0b0281 = null;
  }
}
