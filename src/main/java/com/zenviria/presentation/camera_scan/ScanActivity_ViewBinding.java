/*
 * Connects ScanActivity's public view fields to views found under a root view and sends clicks on
 * the picture view to takePicture. unbind undoes both and may run only once.
 */
package com.zenviria.presentation.camera_scan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.zenviria.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0b0455;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // One lookup serves both the picture field and its click handler.
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'takePicture'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", ImageView.class);
    view7f0b0455 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts at most one capture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.takePicture();
      }
    });
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.addImage, "field 'addImage'", ImageView.class);
    target.left_bottom_button = Utils.findRequiredViewAsType(source, R.id.left_bottom_button, "field 'left_bottom_button'", TextView.class);
    target.right_bottom_button = Utils.findRequiredViewAsType(source, R.id.right_bottom_button, "field 'right_bottom_button'", TextView.class);
    target.upperRightButton = Utils.findRequiredViewAsType(source, R.id.upperRightButton, "field 'upperRightButton'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.control = Utils.findRequiredViewAsType(source, R.id.control, "field 'control'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.image = null;
    target.picture = null;
    target.backButton = null;
    target.addImage = null;
    target.left_bottom_button = null;
    target.right_bottom_button = null;
    target.upperRightButton = null;
    target.container = null;
    target.progress = null;
    target.control = null;

    // Removes the click listener so the view no longer calls back into the activity.
    view7f0b0455.setOnClickListener(null);
    view7f0b0455 = null;
  }
}
