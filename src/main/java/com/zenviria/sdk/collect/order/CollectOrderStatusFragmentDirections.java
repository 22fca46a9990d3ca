/*
 * Builds the navigation action from the order status screen to the receipt screen, which carries
 * one required ReceiptFragmentArg. The action object stores the argument in a HashMap and rejects
 * null both at construction and through its setter. It converts the map to a Bundle only when
 * getArguments is called, choosing Parcelable or Serializable storage by the argument's declared
 * class. Equality and hashing combine the argument with the fixed action id.
 */
package com.zenviria.sdk.collect.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.core.R;
import com.zenviria.sdk.core.navigation.model.ReceiptFragmentArg;

import java.io.Serializable;
import java.util.HashMap;

public class CollectOrderStatusFragmentDirections {
  private CollectOrderStatusFragmentDirections() {
  }

  @NonNull
  public static ActionCollectStatusToReceipt actionCollectStatusToReceipt(
      @NonNull ReceiptFragmentArg receiptFragmentArg) {
    return new ActionCollectStatusToReceipt(receiptFragmentArg);
  }

  public static class ActionCollectStatusToReceipt implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCollectStatusToReceipt(@NonNull ReceiptFragmentArg receiptFragmentArg) {
      if (receiptFragmentArg == null) {
        // The NonNull annotation is not checked at runtime, so this explicit check is what keeps a
        // null argument out of the map.
        throw new IllegalArgumentException("Argument \"receiptFragmentArg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptFragmentArg", receiptFragmentArg);
    }

    /**
     * Replaces the stored argument and returns this for chaining; the same null rule as the
     * constructor applies.
     */
    @NonNull
    public ActionCollectStatusToReceipt setReceiptFragmentArg(
        @NonNull ReceiptFragmentArg receiptFragmentArg) {
      if (receiptFragmentArg == null) {
        throw new IllegalArgumentException("Argument \"receiptFragmentArg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptFragmentArg", receiptFragmentArg);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("receiptFragmentArg")) {
        ReceiptFragmentArg receiptFragmentArg = (ReceiptFragmentArg) arguments.get("receiptFragmentArg");
        // The branch is chosen by ReceiptFragmentArg's declared class, not the runtime object. If
        // that type implements Parcelable, the value goes in with putParcelable; otherwise
        // Serializable is tried. A type that is neither makes every call throw
        // UnsupportedOperationException. A null value also takes the Parcelable path.
        if (Parcelable.class.isAssignableFrom(ReceiptFragmentArg.class) || receiptFragmentArg == null) {
          __result.putParcelable("receiptFragmentArg", Parcelable.class.cast(receiptFragmentArg));
        } else if (Serializable.class.isAssignableFrom(ReceiptFragmentArg.class)) {
          __result.putSerializable("receiptFragmentArg", Serializable.class.cast(receiptFragmentArg));
        } else {
          throw new UnsupportedOperationException(ReceiptFragmentArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_collect_status_to_receipt;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ActionCollectStatusToReceipt that = (ActionCollectStatusToReceipt) object;
      if (arguments.containsKey("receiptFragmentArg") != that.arguments.containsKey("receiptFragmentArg")) {
        return false;
      }
      // Arguments are compared with equals, and two null values count as equal, so two actions
      // built from equal receipt args are equal.
      if (getReceiptFragmentArg() != null ? !getReceiptFragmentArg().equals(that.getReceiptFragmentArg()) : that.getReceiptFragmentArg() != null) {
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
      // With a receipt hash h and action id a, the result is 31 * (31 + h) + a.
      result = 31 * result + (getReceiptFragmentArg() != null ? getReceiptFragmentArg().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCollectStatusToReceipt(actionId=" + getActionId() + "){"
          + "receiptFragmentArg=" + getReceiptFragmentArg()
          + "}";
    }
  }
}
