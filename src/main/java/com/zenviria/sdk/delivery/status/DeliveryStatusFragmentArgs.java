/*
 * Carries the delivery status screen's navigation arguments, a required OrderDomain and an
 * optional shouldRequestOrderUpdates flag, in a raw HashMap keyed by argument name. fromBundle
 * reads and validates an incoming Bundle, toBundle writes the map back out, and Builder assembles
 * or copies an instance before build. A missing order fails in fromBundle, and the Builder rejects
 * a null order, while a missing flag reads as false. equals, hashCode and toString all go through
 * the getters, so they see the same defaulted flag.
 */
package com.zenviria.sdk.delivery.status;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.zenviria.sdk.common.domain.models.OrderDomain;

import java.io.Serializable;
import java.util.HashMap;

public class DeliveryStatusFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names, and the values are an OrderDomain and a boxed Boolean; whether a
   * key is present is checked separately from its value in equals.
   */
  private final HashMap arguments = new HashMap();

  private DeliveryStatusFragmentArgs() {
  }

  /**
   * Copies the Builder's map, so later Builder setters do not change an instance already built;
   * the stored objects themselves are shared.
   */
  private DeliveryStatusFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DeliveryStatusFragmentArgs fromBundle(Bundle bundle) {
    DeliveryStatusFragmentArgs __result = new DeliveryStatusFragmentArgs();
    // Sets the class loader before reading, so the Bundle can unmarshal the OrderDomain value
    // using this module's classes.
    bundle.setClassLoader(DeliveryStatusFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("order")) {
      // Checks the declared class, not the value: if OrderDomain were neither Parcelable nor
      // Serializable, every bundle with an order key would throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(OrderDomain.class) || Serializable.class.isAssignableFrom(OrderDomain.class)) {
        OrderDomain order = (OrderDomain) bundle.get("order");
        if (order == null) {
          throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("order", order);
      } else {
        throw new UnsupportedOperationException(OrderDomain.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue");
    }
    // The flag is optional: an absent key stores false, so after fromBundle the map holds both
    // keys.
    if (bundle.containsKey("shouldRequestOrderUpdates")) {
      boolean shouldRequestOrderUpdates;
      shouldRequestOrderUpdates = bundle.getBoolean("shouldRequestOrderUpdates");
      __result.arguments.put("shouldRequestOrderUpdates", shouldRequestOrderUpdates);
    } else {
      __result.arguments.put("shouldRequestOrderUpdates", false);
    }
    return __result;
  }

  /**
   * Never null for instances from fromBundle or Builder, since both reject a missing or null
   * order.
   */
  @SuppressWarnings("unchecked")
  public OrderDomain getOrder() {
    return (OrderDomain) arguments.get("order");
  }

  /**
   * Unboxes the stored Boolean. An instance made by Builder(OrderDomain) without
   * setShouldRequestOrderUpdates has no key and returns false here.
   */
  @SuppressWarnings("unchecked")
  public boolean getShouldRequestOrderUpdates() {
    Object value = arguments.get("shouldRequestOrderUpdates");
    return value != null && (boolean) value;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("order")) {
      OrderDomain order = (OrderDomain) arguments.get("order");
      // A null order takes the Parcelable branch, because casting null succeeds either way; when
      // the class is both Parcelable and Serializable, Parcelable wins.
      if (Parcelable.class.isAssignableFrom(OrderDomain.class) || order == null) {
        __result.putParcelable("order", (Parcelable) Parcelable.class.cast(order));
      } else if (Serializable.class.isAssignableFrom(OrderDomain.class)) {
        __result.putSerializable("order", (Serializable) Serializable.class.cast(order));
      } else {
        throw new UnsupportedOperationException(OrderDomain.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Writes false when the key is absent, so the produced Bundle always carries the flag, even
    // for a Builder-made instance that never set it.
    if (arguments.containsKey("shouldRequestOrderUpdates")) {
      boolean shouldRequestOrderUpdates = (boolean) arguments.get("shouldRequestOrderUpdates");
      __result.putBoolean("shouldRequestOrderUpdates", shouldRequestOrderUpdates);
    } else {
      __result.putBoolean("shouldRequestOrderUpdates", false);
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
    DeliveryStatusFragmentArgs that = (DeliveryStatusFragmentArgs) object;
    // Key presence is compared before values. An instance from fromBundle, which stores the flag
    // as false, therefore differs from a Builder-made instance with no flag key, although both
    // report false.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null order and a false flag give 31*(31*1+0)+0 = 961, and a true flag gives 962.
    // Key presence is ignored here, so instances that differ only in key presence share a hash.
    result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
    result = 31 * result + (getShouldRequestOrderUpdates() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeliveryStatusFragmentArgs{"
        + "order=" + getOrder()
        + ", shouldRequestOrderUpdates=" + getShouldRequestOrderUpdates()
        + "}";
  }

  /**
   * Mutable staging map; build copies it, so one Builder can produce several independent
   * instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(OrderDomain order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
    }

    /**
     * Copies every stored key, including whether the flag key is present, so a copied instance
     * stays equal to its source until a setter changes it.
     */
    public Builder(DeliveryStatusFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public DeliveryStatusFragmentArgs build() {
      DeliveryStatusFragmentArgs result = new DeliveryStatusFragmentArgs(arguments);
      return result;
    }

    public Builder setOrder(OrderDomain order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      return this;
    }

    /**
     * Stores the flag even when it is false, which makes the key present and changes equals
     * against an instance that lacks it.
     */
    public Builder setShouldRequestOrderUpdates(boolean shouldRequestOrderUpdates) {
      this.arguments.put("shouldRequestOrderUpdates", shouldRequestOrderUpdates);
      return this;
    }

    @SuppressWarnings("unchecked")
    public OrderDomain getOrder() {
      return (OrderDomain) arguments.get("order");
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldRequestOrderUpdates() {
      Object value = arguments.get("shouldRequestOrderUpdates");
      return value != null && (boolean) value;
    }
  }
}
