/*
 * Builds the navigation request from the status screen to the receipt screen, carrying one
 * required ReceiptFragmentArg. The static factory creates an ActionSelfServiceStatusToReceipt,
 * which keeps the argument in a private map and allows replacing it. On getArguments it writes the
 * argument into a new Bundle, choosing putParcelable or putSerializable from the argument's class.
 * The destination comes from a fixed action id in R, and equality and hash combine that id with
 * the argument.
 */
package com.zenviria.sdk.self_service.status;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.core.R;
import com.zenviria.sdk.core.navigation.model.ReceiptFragmentArg;

import java.io.Serializable;
import java.util.HashMap;

public class SelfServiceStatusFragmentDirections {
  private SelfServiceStatusFragmentDirections() {
  }

  @NonNull
  public static ActionSelfServiceStatusToReceipt actionSelfServiceStatusToReceipt(
      @NonNull ReceiptFragmentArg receiptFragmentArg) {
    return new ActionSelfServiceStatusToReceipt(receiptFragmentArg);
  }

  public static class ActionSelfServiceStatusToReceipt implements NavDirections {
    /**
     * The only constructor always puts "receiptFragmentArg", so the containsKey guard in
     * getArguments is true for every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionSelfServiceStatusToReceipt(@NonNull ReceiptFragmentArg receiptFragmentArg) {
      // The annotation alone does not block null from Java callers, so null is rejected here
      // before it can reach a Bundle.
      if (receiptFragmentArg == null) {
        throw new IllegalArgumentException("Argument \"receiptFragmentArg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptFragmentArg", receiptFragmentArg);
    }

    @NonNull
    public ActionSelfServiceStatusToReceipt setReceiptFragmentArg(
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
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("receiptFragmentArg")) {
        ReceiptFragmentArg receiptFragmentArg = (ReceiptFragmentArg) arguments.get("receiptFragmentArg");
        // The type checks look at the class, so the same branch is taken on every call. Parcelable
        // wins when both interfaces are implemented, and a class with neither throws
        // UnsupportedOperationException each time the arguments are requested.
        if (Parcelable.class.isAssignableFrom(ReceiptFragmentArg.class) || receiptFragmentArg == null) {
          __outBundle.putParcelable("receiptFragmentArg", (Parcelable) Parcelable.class.cast(receiptFragmentArg));
        } else if (Serializable.class.isAssignableFrom(ReceiptFragmentArg.class)) {
          // Reached only when ReceiptFragmentArg is Serializable but not Parcelable.
          __outBundle.putSerializable("receiptFragmentArg", (Serializable) Serializable.class.cast(receiptFragmentArg));
        } else {
          throw new UnsupportedOperationException(ReceiptFragmentArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_self_service_status_to_receipt;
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
      ActionSelfServiceStatusToReceipt that = (ActionSelfServiceStatusToReceipt) object;
      if (arguments.containsKey("receiptFragmentArg") != that.arguments.containsKey("receiptFragmentArg")) {
        return false;
      }
      // Relies on ReceiptFragmentArg's own equals, so two actions with distinct but equal argument
      // objects compare equal only if that class defines equality by value.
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
      // With an argument hash of h, the result is 31 * (31 + h) + actionId; for example h = 0
      // gives 961 + actionId.
      result = 31 * result + (getReceiptFragmentArg() != null ? getReceiptFragmentArg().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSelfServiceStatusToReceipt(actionId=" + getActionId() + "){"
          + "receiptFragmentArg=" + getReceiptFragmentArg()
          + "}";
    }
  }
}
