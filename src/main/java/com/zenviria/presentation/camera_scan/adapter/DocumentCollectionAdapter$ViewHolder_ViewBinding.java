/*
 * Binds the view holder's image field to the R.id.image view found in the inflated row and clears
 * that field again on unbind. The binding holds its target only until unbind, and a second unbind
 * throws.
 */
package com.zenviria.presentation.camera_scan.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviria.R;

public class DocumentCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocumentCollectionAdapter.ViewHolder target;

  public DocumentCollectionAdapter$ViewHolder_ViewBinding(DocumentCollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    DocumentCollectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
