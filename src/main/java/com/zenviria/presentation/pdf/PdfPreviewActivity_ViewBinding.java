/*
 * Binds PdfPreviewActivity's five view fields and its two click handlers. The constructor looks up
 * each view by id in the given root, which is the window's decor view when only the activity is
 * passed, and assigns it to the activity field. It also attaches debouncing listeners to the
 * delete and print views and keeps those two views. unbind clears the fields and listeners once,
 * and it throws if called again.
 */
package com.zenviria.presentation.pdf;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zenviria.R;
import com.zenviria.presentation.widgets.TypefacedTextView;

public class PdfPreviewActivity_ViewBinding implements Unbinder {
  private PdfPreviewActivity target;

  /**
   * Kept only for unbind: the save/delete view and the print view, whose listeners are removed
   * there.
   */
  private View view2131296557;

  private View view2131296544;

  @UiThread
  public PdfPreviewActivity_ViewBinding(PdfPreviewActivity target) {
    // Without an explicit root the whole window is searched, so the activity's content view has to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfPreviewActivity_ViewBinding(final PdfPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a TypefacedTextView.
    view = Utils.findRequiredView(source, R.id.save_mt, "field 'saveButton' and method 'deleteClicked'");
    target.saveButton = Utils.castView(view, R.id.save_mt, "field 'saveButton'", TypefacedTextView.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TypefacedTextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.print_button, "field 'printButtton' and method 'printButtonClicked'");
    target.printButtton = Utils.castView(view, R.id.print_button, "field 'printButtton'", TypefacedTextView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfPreviewActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.saveButton = null;
    target.title = null;
    target.pdfView = null;
    target.printButtton = null;

    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
