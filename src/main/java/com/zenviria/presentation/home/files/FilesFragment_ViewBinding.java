/*
 * Binds the views of the files screen layout to fields of FilesFragment and connects three click
 * handlers, then undoes both in unbind. The constructor looks up each required view in the source
 * view and casts it where the field has a specific type. For the delete, print and empty-state
 * upload buttons, it installs a debouncing listener that forwards the click to the matching
 * fragment method. Those three clicked views are kept in their own fields so unbind can detach
 * their listeners after clearing the fragment's fields. unbind works once; a second call throws
 * because target is already null.
 */
package com.zenviria.presentation.home.files;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviria.R;

public class FilesFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which marks this binding as
   * cleared.
   */
  private FilesFragment target;

  /**
   * This and the next two fields keep the views that carry click listeners, so unbind can remove
   * those listeners later.
   */
  private View view7f0b01a1;

  private View view7f0b0484;

  private View view7f0b0215;

  public FilesFragment_ViewBinding(final FilesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so the layout must contain every id bound here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.files_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyFilesView = Utils.findRequiredViewAsType(source, R.id.emptyFilesView, "field 'emptyFilesView'", ConstraintLayout.class);
    target.cancelSelecion = Utils.findRequiredViewAsType(source, R.id.cancel_selection, "field 'cancelSelecion'", TextView.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", TextView.class);
    target.selectedFilesText = Utils.findRequiredViewAsType(source, R.id.selected_files, "field 'selectedFilesText'", TextView.class);
    target.filesControls = Utils.findRequiredViewAsType(source, R.id.file_controls, "field 'filesControls'", LinearLayout.class);
    // The delete button is both a field and a click target, so it is found once as a plain View,
    // cast for the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'deleteBtnClicked'");
    target.deleteButton = Utils.castView(view, R.id.delete_button, "field 'deleteButton'", Button.class);
    view7f0b01a1 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread next runs its queue,
    // so a quick double tap reaches deleteBtnClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_button, "field 'printButton' and method 'printBtnClicked'");
    target.printButton = Utils.castView(view, R.id.print_button, "field 'printButton'", Button.class);
    view7f0b0484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printBtnClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.sponsored_pages_progress, "field 'progressBar'", ProgressBar.class);
    target.sponsoredPagesText = Utils.findRequiredViewAsType(source, R.id.sponsored_pages, "field 'sponsoredPagesText'", TextView.class);
    target.sponsoredPagesView = Utils.findRequiredView(source, R.id.sponsored_pages_view, "field 'sponsoredPagesView'");
    // The empty-state upload button has no field in the fragment; only its click is bound, and the
    // view is kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.emptyFilesUploadButton, "method 'uploadBtnClicked'");
    view7f0b0215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilesFragment target = this.target;
    // Guards against a second unbind, which would otherwise write into a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyFilesView = null;
    target.cancelSelecion = null;
    target.selectAll = null;
    target.selectedFilesText = null;
    target.filesControls = null;
    target.deleteButton = null;
    target.printButton = null;
    target.progressBar = null;
    target.sponsoredPagesText = null;
    target.sponsoredPagesView = null;

    // Removing the listeners stops the views, through the anonymous listeners, from still reaching
    // the fragment.
    view7f0b01a1.setOnClickListener(null);
    view7f0b01a1 = null;
    view7f0b0484.setOnClickListener(null);
    view7f0b0484 = null;
    view7f0b0215.setOnClickListener(null);
    view7f0b0215 = null;
  }
}
