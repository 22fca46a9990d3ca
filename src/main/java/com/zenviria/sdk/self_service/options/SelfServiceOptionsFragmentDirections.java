/*
 * Supplies the navigation request from the options screen to the checkout screen; it carries no
 * arguments, only the fixed action id from R.
 */
package com.zenviria.sdk.self_service.options;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.core.R;

public class SelfServiceOptionsFragmentDirections {
  private SelfServiceOptionsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSelfServiceOptionsToCheckout() {
    return new ActionOnlyNavDirections(R.id.action_self_service_options_to_checkout);
  }
}
