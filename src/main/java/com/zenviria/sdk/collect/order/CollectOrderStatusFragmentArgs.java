/*
 * Holds the navigation argument for the order status screen, a single long orderId, in a raw
 * HashMap keyed by the argument name. fromBundle reads it from an incoming Bundle and toBundle
 * writes it back; both fall back to 0 when the key is missing. Builder copies an existing map or
 * starts an empty one to produce new instances. Equality and hashing depend only on whether
 * orderId is present and on its value.
 */
package com.zenviria.sdk.collect.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CollectOrderStatusFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CollectOrderStatusFragmentArgs() {
  }

  private CollectOrderStatusFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CollectOrderStatusFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CollectOrderStatusFragmentArgs __result = new CollectOrderStatusFragmentArgs();
    bundle.setClassLoader(CollectOrderStatusFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderId")) {
      long orderId;
      orderId = bundle.getLong("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      // A missing key becomes 0L, so a screen opened without an id reads orderId 0 and cannot tell
      // that apart from an explicit 0.
      __result.arguments.put("orderId", 0L);
    }
    return __result;
  }

  public long getOrderId() {
    // This requires an entry to exist. An instance built by the empty Builder without setOrderId
    // has none, and unboxing the missing value throws NullPointerException.
    return (long) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("orderId")) {
      long orderId = (long) arguments.get("orderId");
      __result.putLong("orderId", orderId);
    } else {
      __result.putLong("orderId", 0L);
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
    CollectOrderStatusFragmentArgs that = (CollectOrderStatusFragmentArgs) object;
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != that.getOrderId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its high and low halves. For example, orderId 5
    // gives 31 * 1 + (5 ^ 0) = 36.
    result = 31 * result + (int) (getOrderId() ^ (getOrderId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "CollectOrderStatusFragmentArgs{"
        + "orderId=" + getOrderId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(CollectOrderStatusFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public CollectOrderStatusFragmentArgs build() {
      CollectOrderStatusFragmentArgs result = new CollectOrderStatusFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrderId(long orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    public long getOrderId() {
      return (long) arguments.get("orderId");
    }
  }
}
