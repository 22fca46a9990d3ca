/*
 * Fills the view fields of a FilesAdapter.FileViewHolder from one row view and clears them in
 * unbind. Every lookup is required, so the row layout must contain each bound id with a matching
 * view type. Otherwise construction throws, naming the field. No listeners are attached here.
 * unbind can run once; a second call throws.
 */
package com.zenviria.presentation.home.files.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviria.R;
import com.zenviria.presentation.widgets.CircleProgress;

public class FilesAdapter$FileViewHolder_ViewBinding implements Unbinder {
  private FilesAdapter.FileViewHolder target;

  /**
   * FileViewHolder's own constructor creates this binding, after which it attaches its listeners
   * to fileName, fileInfo and rootCheckboxLayout, so these fields must be filled first.
   */
  public FilesAdapter$FileViewHolder_ViewBinding(FilesAdapter.FileViewHolder target, View source) {
    this.target = target;

    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.fileInfo = Utils.findRequiredViewAsType(source, R.id.file_details, "field 'fileInfo'", TextView.class);
    // viewForeground is the layer SwipeController slides; viewBackground stays behind it with the
    // delete icon.
    target.viewForeground = Utils.findRequiredView(source, R.id.view_foreground, "field 'viewForeground'");
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'deleteView'", ImageView.class);
    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.fileSelection = Utils.findRequiredViewAsType(source, R.id.file_select, "field 'fileSelection'", CheckBox.class);
    target.printtFileButton = Utils.findRequiredViewAsType(source, R.id.printt_file_btn, "field 'printtFileButton'", Button.class);
    target.fileProgress = Utils.findRequiredViewAsType(source, R.id.file_progress, "field 'fileProgress'", CircleProgress.class);
    target.retryUpload = Utils.findRequiredViewAsType(source, R.id.retry_upload, "field 'retryUpload'", ImageView.class);
    target.rootCheckboxLayout = Utils.findRequiredView(source, R.id.file_right_layout, "field 'rootCheckboxLayout'");
  }

  @Override
  public void unbind() {
    FilesAdapter.FileViewHolder target = this.target;
    // A null target means unbind already ran; clearing it first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileName = null;
    target.fileInfo = null;
    target.viewForeground = null;
    target.deleteView = null;
    target.viewBackground = null;
    target.fileSelection = null;
    target.printtFileButton = null;
    target.fileProgress = null;
    target.retryUpload = null;
    target.rootCheckboxLayout = null;
  }
}
