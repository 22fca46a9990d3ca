/*
 * Builds the navigation actions that leave the collect checkout screen, as NavDirections objects
 * for AndroidX Navigation. The action to payment methods carries no arguments, so it is a plain
 * ActionOnlyNavDirections around its action id. The action to order status keeps an optional
 * orderId in a map and turns it into a Bundle only when getArguments is called. Callers get that
 * action from the static method, may call setOrderId, and then pass it on to navigation.
 */
package com.zenviria.sdk.collect.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.core.R;

import java.util.HashMap;

public class CollectCheckoutFragmentDirections {
  private CollectCheckoutFragmentDirections() {
  }

  @NonNull
  public static ActionCollectCheckoutToOrderStatus actionCollectCheckoutToOrderStatus() {
    return new ActionCollectCheckoutToOrderStatus();
  }

  @NonNull
  public static NavDirections actionCollectCheckoutToPaymentMethods() {
    return new ActionOnlyNavDirections(R.id.action_collect_checkout_to_payment_methods);
  }

  public static class ActionCollectCheckoutToOrderStatus implements NavDirections {
    /**
     * Holds only the arguments set explicitly, so a missing key means "not set" rather than 0;
     * getArguments and equals both rely on that difference.
     */
    private final HashMap arguments = new HashMap();

    private ActionCollectCheckoutToOrderStatus() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCollectCheckoutToOrderStatus setOrderId(long orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset orderId is written as 0L, so the destination always finds a long under "orderId".
      if (arguments.containsKey("orderId")) {
        long orderId = (long) arguments.get("orderId");
        __result.putLong("orderId", orderId);
      } else {
        __result.putLong("orderId", 0L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_collect_checkout_to_order_status;
    }

    /**
     * Reads the boxed value straight from the map with no default, so setOrderId must have been
     * called first; equals, hashCode and toString all go through this getter and share that
     * precondition.
     */
    @SuppressWarnings("unchecked")
    public long getOrderId() {
      return (long) arguments.get("orderId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCollectCheckoutToOrderStatus that = (ActionCollectCheckoutToOrderStatus) object;
      // Both sides must agree on whether orderId was set before their values are compared.
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != that.getOrderId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into an int by XORing its high and low halves: orderId 5 gives 5, so
      // result is 31*1+5=36 before the action id is mixed in.
      result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCollectCheckoutToOrderStatus(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }
}
