/*
 * Fills the public view fields of PrintTypesViewHolder from the row layout: the title, description
 * and price text, the image, the background, the label, and the disabled overlay. Each lookup
 * throws if its view is missing or, for typed fields, has the wrong class. unbind nulls every
 * field and throws if it is called twice.
 */
package com.zenviria.presentation.home.printtypes.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviria.R;

public class PrintTypesAdapter$PrintTypesViewHolder_ViewBinding implements Unbinder {
  private PrintTypesAdapter.PrintTypesViewHolder target;

  public PrintTypesAdapter$PrintTypesViewHolder_ViewBinding(
      PrintTypesAdapter.PrintTypesViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.pricePerPages = Utils.findRequiredViewAsType(source, R.id.pricePerPages, "field 'pricePerPages'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'image'", ImageView.class);
    // background is looked up as a plain View with no cast, because the adapter only sets its
    // click listener, tag and background resource.
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.serviceDisabledOverlay = Utils.findRequiredViewAsType(source, R.id.service_disabled_overlay, "field 'serviceDisabledOverlay'", TextView.class);
  }

  @Override
  public void unbind() {
    PrintTypesAdapter.PrintTypesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.pricePerPages = null;
    target.image = null;
    target.background = null;
    target.label = null;
    target.serviceDisabledOverlay = null;
  }
}
