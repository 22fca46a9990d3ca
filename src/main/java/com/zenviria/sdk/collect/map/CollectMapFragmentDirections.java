/*
 * Supplies the single argument-free navigation action from the map screen to the options screen,
 * wrapping its fixed resource id in an ActionOnlyNavDirections.
 */
package com.zenviria.sdk.collect.map;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.core.R;

public class CollectMapFragmentDirections {
  private CollectMapFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCollectMapToOptions() {
    return new ActionOnlyNavDirections(R.id.action_collect_map_to_options);
  }
}
