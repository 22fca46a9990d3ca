/*
 * Carries the single required navigation argument receiptFragmentArg for the order receipt screen,
 * stored in an untyped map under that key. fromBundle reads and checks it from a Bundle, toBundle
 * writes it back, and Builder creates or copies instances. fromBundle and the Builder's value
 * paths reject a null or missing value, so a constructed instance holds a non-null argument.
 * equals, hashCode and toString all derive from that one value.
 */
package com.zenviria.sdk.core.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.zenviria.sdk.core.navigation.model.ReceiptFragmentArg;

import java.io.Serializable;
import java.util.HashMap;

public class OrderReceiptFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the argument name; the getters cast the stored value back to
   * ReceiptFragmentArg.
   */
  private final HashMap arguments = new HashMap();

  private OrderReceiptFragmentArgs() {
  }

  /**
   * Copies the builder's map into this instance's own map, so later builder changes do not alter
   * an instance already built.
   */
  private OrderReceiptFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OrderReceiptFragmentArgs fromBundle(Bundle bundle) {
    OrderReceiptFragmentArgs __result = new OrderReceiptFragmentArgs();
    // The class loader is set before reading so the bundle can unmarshal the app's own
    // ReceiptFragmentArg class; without it, reading a parcelled value may fail to find the class.
    bundle.setClassLoader(OrderReceiptFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("receiptFragmentArg")) {
      ReceiptFragmentArg receiptFragmentArg;
      // The check is on the class, not on the value, so it gives the same answer on every call.
      // The exception fires only if ReceiptFragmentArg implements neither interface.
      if (Parcelable.class.isAssignableFrom(ReceiptFragmentArg.class) || Serializable.class.isAssignableFrom(ReceiptFragmentArg.class)) {
        receiptFragmentArg = (ReceiptFragmentArg) bundle.get("receiptFragmentArg");
      } else {
        throw new UnsupportedOperationException(ReceiptFragmentArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present with a null value is rejected separately from an absent key; both
      // cases throw IllegalArgumentException.
      if (receiptFragmentArg == null) {
        throw new IllegalArgumentException("Argument \"receiptFragmentArg\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiptFragmentArg", receiptFragmentArg);
    } else {
      throw new IllegalArgumentException("Required argument \"receiptFragmentArg\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ReceiptFragmentArg getReceiptFragmentArg() {
    return (ReceiptFragmentArg) arguments.get("receiptFragmentArg");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiptFragmentArg")) {
      ReceiptFragmentArg receiptFragmentArg = (ReceiptFragmentArg) arguments.get("receiptFragmentArg");
      // Writes the value as Parcelable when the class implements Parcelable, otherwise as
      // Serializable. The null test in this condition sends a null value down the putParcelable
      // path.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Compares exact classes, so an instance of a subclass never counts as equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderReceiptFragmentArgs that = (OrderReceiptFragmentArgs) object;
    if (arguments.containsKey("receiptFragmentArg") != that.arguments.containsKey("receiptFragmentArg")) {
      return false;
    }
    // Uses the argument's own equals, so two args objects match when their values are equal, not
    // only when they are the same object.
    if (getReceiptFragmentArg() != null ? !getReceiptFragmentArg().equals(that.getReceiptFragmentArg()) : that.getReceiptFragmentArg() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // With one field the result is 31 plus the argument's hash; a value hashing to 5 gives 36, and
    // null would give 31.
    __result = 31 * __result + (getReceiptFragmentArg() != null ? getReceiptFragmentArg().hashCode() : 0);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
  return "OrderReceiptFragmentArgs{"
      + "receiptFragmentArg=" + getReceiptFragmentArg()
      + "}";
  }

  /**
   * Mutable helper for making a new args object from a value, or for copying and changing an
   * existing one. Because build copies the map, one builder can produce several independent
   * instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(OrderReceiptFragmentArgs original) {
      // Copies the original's map, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(ReceiptFragmentArg receiptFragmentArg) {
      if (receiptFragmentArg == null) {
        throw new IllegalArgumentException("Argument \"receiptFragmentArg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptFragmentArg", receiptFragmentArg);
    }

    public OrderReceiptFragmentArgs build() {
      OrderReceiptFragmentArgs result = new OrderReceiptFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setReceiptFragmentArg(ReceiptFragmentArg receiptFragmentArg) {
      if (receiptFragmentArg == null) {
        throw new IllegalArgumentException("Argument \"receiptFragmentArg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptFragmentArg", receiptFragmentArg);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ReceiptFragmentArg getReceiptFragmentArg() {
      return (ReceiptFragmentArg) arguments.get("receiptFragmentArg");
    }
  }
}
