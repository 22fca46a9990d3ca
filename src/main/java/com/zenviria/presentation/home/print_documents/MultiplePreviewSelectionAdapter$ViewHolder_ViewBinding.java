/*
 * Binds a MultiplePreviewSelectionAdapter.ViewHolder to its row view. The constructor looks up
 * name, page and document_item in the row and stores them in the holder's fields, and unbind
 * clears them again.
 */
package com.zenviria.presentation.home.print_documents;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviria.R;

public class MultiplePreviewSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiplePreviewSelectionAdapter.ViewHolder target;

  public MultiplePreviewSelectionAdapter$ViewHolder_ViewBinding(
      MultiplePreviewSelectionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.page, "field 'page'", TextView.class);
    target.documentItem = Utils.findRequiredView(source, R.id.document_item, "field 'documentItem'");
  }

  @Override
  public void unbind() {
    MultiplePreviewSelectionAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.page = null;
    target.documentItem = null;
  }
}
