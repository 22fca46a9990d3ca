/*
 * Exposes the single navigation action from the delivery options screen to checkout, as
 * argument-free directions keyed by its action id.
 */
package com.zenviria.sdk.delivery.options;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.core.R;

public class DeliveryOptionsFragmentDirections {
  private DeliveryOptionsFragmentDirections() {
  }

  public static NavDirections actionDeliveryOptionsToCheckout() {
    return new ActionOnlyNavDirections(R.id.action_delivery_options_to_checkout);
  }
}
