/*
 * Describes the single navigation from the delivery order status screen to the receipt screen,
 * carrying one required ReceiptFragmentArg. The static factory builds an
 * ActionDeliveryOrderStatusToReceipt whose map holds the argument. A NavController then reads
 * getActionId for the action and getArguments for the Bundle. The constructor and the setter both
 * reject null, so the argument key is present from construction onward.
 */
package com.zenviria.sdk.delivery.status;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zenviria.sdk.core.R;
import com.zenviria.sdk.core.navigation.model.ReceiptFragmentArg;

import java.io.Serializable;
import java.util.HashMap;

public class DeliveryStatusFragmentDirections {
  private DeliveryStatusFragmentDirections() {
  }

  public static ActionDeliveryOrderStatusToReceipt actionDeliveryOrderStatusToReceipt(
      ReceiptFragmentArg receiptFragmentArg) {
    return new ActionDeliveryOrderStatusToReceipt(receiptFragmentArg);
  }

  public static class ActionDeliveryOrderStatusToReceipt implements NavDirections {
    /**
     * Holds the argument under its name; because setReceiptFragmentArg can replace it, the same
     * directions object can be reused with a different receipt.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionDeliveryOrderStatusToReceipt, which routes
     * through this null check.
     */
    private ActionDeliveryOrderStatusToReceipt(ReceiptFragmentArg receiptFragmentArg) {
      if (receiptFragmentArg == null) {
        throw new IllegalArgumentException("Argument \"receiptFragmentArg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptFragmentArg", receiptFragmentArg);
    }

    public ActionDeliveryOrderStatusToReceipt setReceiptFragmentArg(
        ReceiptFragmentArg receiptFragmentArg) {
      if (receiptFragmentArg == null) {
        throw new IllegalArgumentException("Argument \"receiptFragmentArg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptFragmentArg", receiptFragmentArg);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A fresh Bundle is built on every call, so changes made to the returned Bundle never reach
      // the stored map.
      if (arguments.containsKey("receiptFragmentArg")) {
        ReceiptFragmentArg receiptFragmentArg = (ReceiptFragmentArg) arguments.get("receiptFragmentArg");
        // Branches on the declared class: Parcelable is preferred, Serializable is the fallback,
        // and a class that is neither throws when the Bundle is built rather than at construction.
        if (Parcelable.class.isAssignableFrom(ReceiptFragmentArg.class) || receiptFragmentArg == null) {
          __result.putParcelable("receiptFragmentArg", (Parcelable) Parcelable.class.cast(receiptFragmentArg));
        } else if (Serializable.class.isAssignableFrom(ReceiptFragmentArg.class)) {
          __result.putSerializable("receiptFragmentArg", (Serializable) Serializable.class.cast(receiptFragmentArg));
        } else {
          throw new UnsupportedOperationException(ReceiptFragmentArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_delivery_order_status_to_receipt;
    }

    @SuppressWarnings("unchecked")
    public ReceiptFragmentArg getReceiptFragmentArg() {
      return (ReceiptFragmentArg) arguments.get("receiptFragmentArg");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeliveryOrderStatusToReceipt that = (ActionDeliveryOrderStatusToReceipt) object;
      // Key presence is compared first, and the argument values second using their own equals.
      if (arguments.containsKey("receiptFragmentArg") != that.arguments.containsKey("receiptFragmentArg")) {
        return false;
      }
      if (getReceiptFragmentArg() != null ? !getReceiptFragmentArg().equals(that.getReceiptFragmentArg()) : that.getReceiptFragmentArg() != null) {
        return false;
      }
      // The action id is a constant for this class, so this check never decides the result between
      // two of its instances.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: an argument with hash h gives 31*(31+h)+actionId, that is 961+31h+actionId, with
      // int overflow wrapping silently.
      result = 31 * result + (getReceiptFragmentArg() != null ? getReceiptFragmentArg().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeliveryOrderStatusToReceipt(actionId=" + getActionId() + "){"
          + "receiptFragmentArg=" + getReceiptFragmentArg()
          + "}";
    }
  }
}
