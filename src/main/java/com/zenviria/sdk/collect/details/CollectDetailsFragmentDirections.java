/*
 * Supplies the single navigation action from collect details to the map, which carries no
 * arguments and is a plain ActionOnlyNavDirections around its action id.
 */
package com.zenviria.sdk.collect.details;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.core.R;

public class CollectDetailsFragmentDirections {
  private CollectDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCollectDetailsToMap() {
    return new ActionOnlyNavDirections(R.id.action_collect_details_to_map);
  }
}
