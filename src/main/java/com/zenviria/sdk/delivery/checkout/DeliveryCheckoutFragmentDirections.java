/*
 * Builds the navigation actions that lead out of the delivery checkout screen. Two actions take no
 * arguments (payment methods and address), and the order-status action carries a required order
 * plus an optional flag. The order-status action keeps its values in a map and offers fluent
 * setters that return the same object. getArguments turns that map into a Bundle when navigation
 * needs it, and equals and hashCode compare the same values together with the action id.
 */
package com.zenviria.sdk.delivery.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.common.domain.models.OrderDomain;
import com.zenviria.sdk.core.R;

import java.io.Serializable;
import java.util.HashMap;

public class DeliveryCheckoutFragmentDirections {
  /**
   * The private constructor means only the static factory methods are used and the class is never
   * instantiated.
   */
  private DeliveryCheckoutFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDeliveryCheckoutToPaymentMethods() {
    return new ActionOnlyNavDirections(R.id.action_delivery_checkout_to_payment_methods);
  }

  @NonNull
  public static NavDirections actionDeliveryCheckoutToAddress() {
    return new ActionOnlyNavDirections(R.id.action_delivery_checkout_to_address);
  }

  @NonNull
  public static ActionDeliveryCheckoutToOrderStatus actionDeliveryCheckoutToOrderStatus(
      @NonNull OrderDomain order) {
    return new ActionDeliveryCheckoutToOrderStatus(order);
  }

  public static class ActionDeliveryCheckoutToOrderStatus implements NavDirections {
    /**
     * Maps each argument name to its value. A key is present only once it has been set, and both
     * getArguments and equals check for that presence.
     */
    private final HashMap arguments = new HashMap();

    private ActionDeliveryCheckoutToOrderStatus(@NonNull OrderDomain order) {
      // @NonNull is not enforced at run time, so a null order is rejected here with
      // IllegalArgumentException.
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
    }

    @NonNull
    public ActionDeliveryCheckoutToOrderStatus setOrder(@NonNull OrderDomain order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      return this;
    }

    @NonNull
    public ActionDeliveryCheckoutToOrderStatus setShouldRequestOrderUpdates(
        boolean shouldRequestOrderUpdates) {
      this.arguments.put("shouldRequestOrderUpdates", shouldRequestOrderUpdates);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("order")) {
        OrderDomain order = (OrderDomain) arguments.get("order");
        // The branch is chosen by OrderDomain's declared type, not by the value. A Parcelable
        // class uses putParcelable, a Serializable class uses putSerializable, and a class that is
        // neither fails only when getArguments is called.
        if (Parcelable.class.isAssignableFrom(OrderDomain.class) || order == null) {
          __outBundle.putParcelable("order", Parcelable.class.cast(order));
        } else if (Serializable.class.isAssignableFrom(OrderDomain.class)) {
          __outBundle.putSerializable("order", Serializable.class.cast(order));
        } else {
          throw new UnsupportedOperationException(OrderDomain.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("shouldRequestOrderUpdates")) {
        boolean shouldRequestOrderUpdates = (boolean) arguments.get("shouldRequestOrderUpdates");
        __outBundle.putBoolean("shouldRequestOrderUpdates", shouldRequestOrderUpdates);
      } else {
        // A flag that was never set is written as false, so the receiving side always finds the
        // key.
        __outBundle.putBoolean("shouldRequestOrderUpdates", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_delivery_checkout_to_order_status;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public OrderDomain getOrder() {
      // Never null in practice, because the constructor always puts a non-null order and setOrder
      // rejects null.
      return (OrderDomain) arguments.get("order");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getShouldRequestOrderUpdates() {
      // A flag that was never set reads as false, as getArguments writes it.
      Object value = arguments.get("shouldRequestOrderUpdates");
      return value != null && (boolean) value;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeliveryCheckoutToOrderStatus that = (ActionDeliveryCheckoutToOrderStatus) object;
      // equals compares whether each key is present as well as its value. An action with the flag
      // set explicitly to false is therefore not equal to one where it was never set, even though
      // both hash the same.
      if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
        return false;
      }
      if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
        return false;
      }
      if (arguments.containsKey("shouldRequestOrderUpdates") != that.arguments.containsKey("shouldRequestOrderUpdates")) {
        return false;
      }
      if (getShouldRequestOrderUpdates() != that.getShouldRequestOrderUpdates()) {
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
      // Example: with an order hash of 7, the flag true and an action id of 100, the result is
      // 31*1+7=38, then 31*38+1=1179, then 31*1179+100=36649.
      result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
      result = 31 * result + (getShouldRequestOrderUpdates() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeliveryCheckoutToOrderStatus(actionId=" + getActionId() + "){"
          + "order=" + getOrder()
          + ", shouldRequestOrderUpdates=" + getShouldRequestOrderUpdates()
          + "}";
    }
  }
}
