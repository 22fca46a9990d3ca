/*
 * Static factories for the navigation actions that lead away from the files destination. Each
 * returns an action-only direction that carries no arguments, only the action id from the core
 * module's resources, for a NavController to follow.
 */
package com.zenviria.presentation.home.files;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.core.R;

public class FilesFragmentDirections {
  /**
   * Private constructor, since the class only holds static factories.
   */
  private FilesFragmentDirections() {
  }

  public static NavDirections actionNavigationFilesToCheckoutDeliveryProcessFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_files_to_checkoutDeliveryProcessFragment);
  }

  public static NavDirections actionNavigationFilesToSelfServiceStatusFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_files_to_selfServiceStatusFragment);
  }

  public static NavDirections actionNavigationFilesToCheckoutStatusFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_files_to_checkoutStatusFragment);
  }

  public static NavDirections actionNavigationFilesToSponsoredStatusFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_files_to_sponsoredStatusFragment);
  }
}
