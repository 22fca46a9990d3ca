/*
 * Fills DocViewHolder's docName and docPages from the row view. Binding throws if either id is
 * missing or is not a TextView. unbind nulls both fields again and throws if it is called a second
 * time.
 */
package com.zenviria.presentation.home.printtypes.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviria.R;

public class DocumentsAdapter$DocViewHolder_ViewBinding implements Unbinder {
  private DocumentsAdapter.DocViewHolder target;

  public DocumentsAdapter$DocViewHolder_ViewBinding(DocumentsAdapter.DocViewHolder target,
      View source) {
    this.target = target;

    target.docName = Utils.findRequiredViewAsType(source, R.id.docName, "field 'docName'", TextView.class);
    target.docPages = Utils.findRequiredViewAsType(source, R.id.docPages, "field 'docPages'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentsAdapter.DocViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.docName = null;
    target.docPages = null;
  }
}
