/*
 * Builds argument-free navigation actions that lead from the orders screen to one of four status
 * screens. Each static method wraps a fixed action id from the core resource class in an
 * ActionOnlyNavDirections, which carries an empty argument bundle.
 */
package com.zenviria.sdk.collect.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.core.R;

public class CollectOrdersFragmentDirections {
  /**
   * The private constructor keeps the class static-only, so callers use the factory methods
   * directly.
   */
  private CollectOrdersFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationOrdersToCheckoutStatusFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_orders_to_checkoutStatusFragment);
  }

  @NonNull
  public static NavDirections actionNavigationOrdersToSelfServiceStatusFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_orders_to_selfServiceStatusFragment);
  }

  @NonNull
  public static NavDirections actionNavigationOrdersToSponsoredStatusFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_orders_to_sponsoredStatusFragment);
  }

  @NonNull
  public static NavDirections actionNavigationOrdersToCollectStatus() {
    return new ActionOnlyNavDirections(R.id.action_navigation_orders_to_collect_status);
  }
}
