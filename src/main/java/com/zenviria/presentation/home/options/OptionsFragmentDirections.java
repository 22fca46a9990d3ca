/*
 * Static factories for navigation actions that take no arguments, from the more screen to account
 * details and to my discounts. They use action IDs from the sdk core resources, and the private
 * constructor blocks instances.
 */
package com.zenviria.presentation.home.options;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.core.R;

public class OptionsFragmentDirections {
  private OptionsFragmentDirections() {
  }

  public static NavDirections actionNavigationMoreToAccountDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_more_to_accountDetailsFragment);
  }

  public static NavDirections actionNavigationMoreToMyDiscounts() {
    return new ActionOnlyNavDirections(R.id.action_navigation_more_to_my_discounts);
  }
}
