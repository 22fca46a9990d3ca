/*
 * Looks up every view of a document row by its id and stores it in the matching field of a
 * DocumentAdapter.ViewHolder, then sets those same fields back to null on unbind. The constructor
 * does all fifteen lookups at once, so a row layout missing any of these ids fails while the
 * holder is being built. unbind works once per instance, and a second call is an error.
 */
package com.zenviria.presentation.home.print_documents;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviria.R;

public class DocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private DocumentAdapter.ViewHolder target;

  public DocumentAdapter$ViewHolder_ViewBinding(DocumentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType searches the source view for the id and casts the result to the given
    // class. The quoted text names the field in the error raised when the id is not found.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.documentType = Utils.findRequiredViewAsType(source, R.id.document_type, "field 'documentType'", LinearLayout.class);
    target.documentTitle = Utils.findRequiredViewAsType(source, R.id.documentTitle, "field 'documentTitle'", TextView.class);
    target.formatType = Utils.findRequiredViewAsType(source, R.id.formatType, "field 'formatType'", TextView.class);
    target.uploadedAt = Utils.findRequiredViewAsType(source, R.id.uploadedAt, "field 'uploadedAt'", TextView.class);
    target.pageNumber = Utils.findRequiredViewAsType(source, R.id.pagesNumber, "field 'pageNumber'", TextView.class);
    target.uploadProgressBar = Utils.findRequiredViewAsType(source, R.id.determinateBar, "field 'uploadProgressBar'", ProgressBar.class);
    target.printButton = Utils.findRequiredViewAsType(source, R.id.print_button_doc, "field 'printButton'", TextView.class);
    target.printButtonWrapper = Utils.findRequiredViewAsType(source, R.id.print_button_wrapper, "field 'printButtonWrapper'", LinearLayout.class);
    // documentItem and blueView are plain View fields, so they use the lookup without a cast.
    target.documentItem = Utils.findRequiredView(source, R.id.document_item, "field 'documentItem'");
    target.retryUpload = Utils.findRequiredViewAsType(source, R.id.retry_upload_button, "field 'retryUpload'", ImageView.class);
    target.cancelUpload = Utils.findRequiredViewAsType(source, R.id.cancel_upload_button, "field 'cancelUpload'", ImageView.class);
    target.blueView = Utils.findRequiredView(source, R.id.blueView, "field 'blueView'");
    target.viewForeground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'viewForeground'", RelativeLayout.class);
    target.viewBackground = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'viewBackground'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DocumentAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that a later call takes the exception path above.
    this.target = null;

    // Each field unbind clears is one the constructor assigned, so after this the holder keeps no
    // reference to any row view.
    target.checkBox = null;
    target.documentType = null;
    target.documentTitle = null;
    target.formatType = null;
    target.uploadedAt = null;
    target.pageNumber = null;
    target.uploadProgressBar = null;
    target.printButton = null;
    target.printButtonWrapper = null;
    target.documentItem = null;
    target.retryUpload = null;
    target.cancelUpload = null;
    target.blueView = null;
    target.viewForeground = null;
    target.viewBackground = null;
  }
}
