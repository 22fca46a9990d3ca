/*
 * Supplies the argument-free navigation action from the options screen to checkout: a fixed
 * resource id wrapped in an ActionOnlyNavDirections with an empty bundle.
 */
package com.zenviria.sdk.collect.options;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.core.R;

public class CollectOptionsFragmentDirections {
  private CollectOptionsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCollectOptionsToCheckout() {
    return new ActionOnlyNavDirections(R.id.action_collect_options_to_checkout);
  }
}
