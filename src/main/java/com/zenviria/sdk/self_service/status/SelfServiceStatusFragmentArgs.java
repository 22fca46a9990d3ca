/*
 * Reads and writes the arguments of the self-service status screen, which needs one non-null
 * OrderDomain under "order". fromBundle loads the object from a Bundle and throws when the key is
 * missing, when the value is null, or when OrderDomain is neither Parcelable nor Serializable.
 * toBundle writes it back as a Parcelable when the type allows, and otherwise as a Serializable.
 * Builder creates or copies instances and rejects null on every set.
 */
package com.zenviria.sdk.self_service.status;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zenviria.sdk.common.domain.models.OrderDomain;

import java.io.Serializable;
import java.util.HashMap;

public class SelfServiceStatusFragmentArgs implements NavArgs {
  /**
   * Raw map holding the order under "order"; it is filled only by fromBundle or by copying a
   * Builder's map.
   */
  private final HashMap arguments = new HashMap();

  private SelfServiceStatusFragmentArgs() {
  }

  private SelfServiceStatusFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelfServiceStatusFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelfServiceStatusFragmentArgs __result = new SelfServiceStatusFragmentArgs();
    // Sets this code's class loader so that OrderDomain, an application class, can be found when
    // the stored value is unmarshalled.
    bundle.setClassLoader(SelfServiceStatusFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("order")) {
      OrderDomain order;
      // The check is made on the class, not on the value, so it gives the same answer on every
      // call: a type that is neither Parcelable nor Serializable makes every fromBundle throw,
      // even when the key is present.
      if (Parcelable.class.isAssignableFrom(OrderDomain.class) || Serializable.class.isAssignableFrom(OrderDomain.class)) {
        // bundle.get returns the stored object untyped, so the cast throws ClassCastException if
        // something other than an OrderDomain was stored under "order".
        order = (OrderDomain) bundle.get("order");
      } else {
        throw new UnsupportedOperationException(OrderDomain.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("order", order);
    } else {
      throw new IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OrderDomain getOrder() {
    return (OrderDomain) arguments.get("order");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("order")) {
      OrderDomain order = (OrderDomain) arguments.get("order");
      // Parcelable is tried first, so a type that implements both goes through putParcelable. A
      // null value also takes this path, because casting null succeeds for any type.
      if (Parcelable.class.isAssignableFrom(OrderDomain.class) || order == null) {
        __result.putParcelable("order", (Parcelable) Parcelable.class.cast(order));
      } else if (Serializable.class.isAssignableFrom(OrderDomain.class)) {
        // Reached only when OrderDomain is Serializable but not Parcelable.
        __result.putSerializable("order", (Serializable) Serializable.class.cast(order));
      } else {
        throw new UnsupportedOperationException(OrderDomain.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SelfServiceStatusFragmentArgs that = (SelfServiceStatusFragmentArgs) object;
    if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
      return false;
    }
    // Compares orders with OrderDomain's own equals, so whether two argument objects match depends
    // on how that class defines equality.
    if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelfServiceStatusFragmentArgs{"
        + "order=" + getOrder()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull OrderDomain order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
    }

    /**
     * Copy constructor: it starts from all of the original's arguments, so build() without changes
     * yields an equal instance.
     */
    public Builder(SelfServiceStatusFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SelfServiceStatusFragmentArgs build() {
      // The constructor copies this map, so changing the Builder afterwards does not affect the
      // returned instance.
      SelfServiceStatusFragmentArgs result = new SelfServiceStatusFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrder(@NonNull OrderDomain order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderDomain getOrder() {
      return (OrderDomain) arguments.get("order");
    }
  }
}
