/*
 * Created for a DeliveryTypeFragment and its inflated root view. The constructor copies each
 * required view into the fragment's fields and routes get_started clicks to getStarted, and unbind
 * undoes both. Utils.findRequiredViewAsType throws if a view is missing or has another type, so
 * the layout must contain every id.
 */
package com.zenviria.presentation.home.printtypes;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviria.sdk.map.R;

/**
 * Binds the fragment's views and the get_started click. The toolbar id comes from the map module's
 * R, and the other ids from com.zenviria.R.
 */
public class DeliveryTypeFragment_ViewBinding implements Unbinder {
  private DeliveryTypeFragment target;

  /**
   * Kept so that unbind can detach the click listener from get_started.
   */
  private View view6997;

  public DeliveryTypeFragment_ViewBinding(DeliveryTypeFragment target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.bwPrice = Utils.findRequiredViewAsType(source, com.zenviria.R.id.b_w_price, "field 'bwPrice'", TextView.class);
    target.colorPrice = Utils.findRequiredViewAsType(source, com.zenviria.R.id.color_price, "field 'colorPrice'", TextView.class);
    target.laminationPrice = Utils.findRequiredViewAsType(source, com.zenviria.R.id.lamination_price, "field 'laminationPrice'", TextView.class);
    target.bindingPrice = Utils.findRequiredViewAsType(source, com.zenviria.R.id.binding_price, "field 'bindingPrice'", TextView.class);
    target.arrivesBy = Utils.findRequiredViewAsType(source, com.zenviria.R.id.arrivalDate, "field 'arrivesBy'", TextView.class);
    target.deliveryMethodsRv = Utils.findRequiredViewAsType(source, com.zenviria.R.id.deliveryMethodsRv, "field 'deliveryMethodsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.zenviria.R.id.get_started, "method 'getStarted'");
    view6997 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls getStarted only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStarted(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryTypeFragment target = this.target;
    // A second unbind call fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.bwPrice = null;
    target.colorPrice = null;
    target.laminationPrice = null;
    target.bindingPrice = null;
    target.arrivesBy = null;
    target.deliveryMethodsRv = null;

    // Removing the listener drops the anonymous class's hold on the fragment through its captured
    // target.
    view6997.setOnClickListener(null);
    view6997 = null;
  }
}
