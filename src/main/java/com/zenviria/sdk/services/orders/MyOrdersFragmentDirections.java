package com.zenviria.sdk.services.orders;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.common.domain.models.OrderDomain;
import com.zenviria.sdk.core.R;

import java.io.Serializable;
import java.util.HashMap;

public class MyOrdersFragmentDirections {
  private MyOrdersFragmentDirections() {
  }

  @NonNull
  public static ActionMyOrdersToDeliveryOrder actionMyOrdersToDeliveryOrder(@NonNull OrderDomain order) {
    return new ActionMyOrdersToDeliveryOrder(order);
  }

  public static class ActionMyOrdersToDeliveryOrder implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyOrdersToDeliveryOrder(@NonNull OrderDomain order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
    }

    @NonNull
    public ActionMyOrdersToDeliveryOrder setOrder(@NonNull OrderDomain order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("order")) {
        OrderDomain order = (OrderDomain) arguments.get("order");
        if (Parcelable.class.isAssignableFrom(OrderDomain.class) || order == null) {
          __outBundle.putParcelable("order", Parcelable.class.cast(order));
        } else if (Serializable.class.isAssignableFrom(OrderDomain.class)) {
          __outBundle.putSerializable("order", Serializable.class.cast(order));
        } else {
          throw new UnsupportedOperationException(OrderDomain.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_my_orders_to_delivery_order;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderDomain getOrder() {
      return (OrderDomain) arguments.get("order");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyOrdersToDeliveryOrder that = (ActionMyOrdersToDeliveryOrder) object;
      if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
        return false;
      }
      if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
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
      result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyOrdersToDeliveryOrder(actionId=" + getActionId() + "){"
          + "order=" + getOrder()
          + "}";
    }
  }

  @NonNull
  public static ActionMyOrdersToSelfServiceOrder actionMyOrdersToSelfServiceOrder(@NonNull OrderDomain order) {
    return new ActionMyOrdersToSelfServiceOrder(order);
  }

  public static class ActionMyOrdersToSelfServiceOrder implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyOrdersToSelfServiceOrder(@NonNull OrderDomain order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
    }

    @NonNull
    public ActionMyOrdersToSelfServiceOrder setOrder(@NonNull OrderDomain order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("order")) {
        OrderDomain order = (OrderDomain) arguments.get("order");
        if (Parcelable.class.isAssignableFrom(OrderDomain.class) || order == null) {
          __outBundle.putParcelable("order", Parcelable.class.cast(order));
        } else if (Serializable.class.isAssignableFrom(OrderDomain.class)) {
          __outBundle.putSerializable("order", Serializable.class.cast(order));
        } else {
          throw new UnsupportedOperationException(OrderDomain.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_my_orders_to_self_service_order;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderDomain getOrder() {
      return (OrderDomain) arguments.get("order");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyOrdersToSelfServiceOrder that = (ActionMyOrdersToSelfServiceOrder) object;
      if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
        return false;
      }
      if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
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
      result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyOrdersToSelfServiceOrder(actionId=" + getActionId() + "){"
          + "order=" + getOrder()
          + "}";
    }
  }

  @NonNull
  public static ActionMyOrdersToCollectOrder actionMyOrdersToCollectOrder() {
    return new ActionMyOrdersToCollectOrder();
  }

  public static class ActionMyOrdersToCollectOrder implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyOrdersToCollectOrder() {
    }

    @NonNull
    public ActionMyOrdersToCollectOrder setOrderId(long orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
    public int getActionId() {
      return R.id.action_my_orders_to_collect_order;
    }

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
      ActionMyOrdersToCollectOrder that = (ActionMyOrdersToCollectOrder) object;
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
      result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyOrdersToCollectOrder(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }
}
