/*
 * Fills SelfServiceFragment's annotated view fields from the inflated layout and wires both
 * clickable views to getStarted. Each lookup throws if its view is missing or has the wrong type.
 * The toolbar id comes from the map module's R, while every other id uses the app's R. unbind
 * nulls all the fields and removes both listeners, and it may run only once.
 */
package com.zenviria.presentation.home.printtypes;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviria.sdk.map.R;

public class SelfServiceFragment_ViewBinding implements Unbinder {
  private SelfServiceFragment target;

  /**
   * Kept so unbind can remove the click listener from the printer locations button.
   */
  private View view7f0b048a;

  /**
   * Kept so unbind can remove the click listener from the get_started view.
   */
  private View view7f0b0281;

  public SelfServiceFragment_ViewBinding(final SelfServiceFragment target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.zenviria.R.id.printer_locations_button, "field 'printerLocationButton' and method 'getStarted'");
    target.printerLocationButton = Utils.castView(view, com.zenviria.R.id.printer_locations_button, "field 'printerLocationButton'", Button.class);
    view7f0b048a = view;
    // DebouncingOnClickListener ignores repeat clicks posted close together, so a quick double tap
    // does not call getStarted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStarted(p0);
      }
    });
    target.bwPrice = Utils.findRequiredViewAsType(source, com.zenviria.R.id.b_w_price, "field 'bwPrice'", TextView.class);
    target.colorPrice = Utils.findRequiredViewAsType(source, com.zenviria.R.id.color_price, "field 'colorPrice'", TextView.class);
    target.minimumChargeGroup = Utils.findRequiredViewAsType(source, com.zenviria.R.id.minimum_charge_group, "field 'minimumChargeGroup'", LinearLayout.class);
    target.minimumChargePrice = Utils.findRequiredViewAsType(source, com.zenviria.R.id.minimum_charge_price, "field 'minimumChargePrice'", TextView.class);
    target.initialFeeGroup = Utils.findRequiredViewAsType(source, com.zenviria.R.id.initial_fee_group, "field 'initialFeeGroup'", LinearLayout.class);
    target.initialFeePrice = Utils.findRequiredViewAsType(source, com.zenviria.R.id.initial_fee_price, "field 'initialFeePrice'", TextView.class);
    view = Utils.findRequiredView(source, com.zenviria.R.id.get_started, "method 'getStarted'");
    view7f0b0281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStarted(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfServiceFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.printerLocationButton = null;
    target.bwPrice = null;
    target.colorPrice = null;
    target.minimumChargeGroup = null;
    target.minimumChargePrice = null;
    target.initialFeeGroup = null;
    target.initialFeePrice = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // fragment.
    view7f0b048a.setOnClickListener(null);
    view7f0b048a = null;
    view7f0b0281.setOnClickListener(null);
    view7f0b0281 = null;
  }
}
