package com.zenviria.sdk.self_service.status.printing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.common.domain.models.OrderDomain;
import com.zenviria.sdk.core.R;

import java.io.Serializable;
import java.util.HashMap;

public class SelfServicePrintingFragmentDirections {
  private SelfServicePrintingFragmentDirections() {
  }

  @NonNull
  public static ActionSelfServicePrintingToStatus actionSelfServicePrintingToStatus(@NonNull OrderDomain order) {
    return new ActionSelfServicePrintingToStatus(order);
  }

  public static class ActionSelfServicePrintingToStatus implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSelfServicePrintingToStatus(@NonNull OrderDomain order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
    }

    @NonNull
    public ActionSelfServicePrintingToStatus setOrder(@NonNull OrderDomain order) {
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
      return R.id.action_self_service_printing_to_status;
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
      ActionSelfServicePrintingToStatus that = (ActionSelfServicePrintingToStatus) object;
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
      return "ActionSelfServicePrintingToStatus(actionId=" + getActionId() + "){"
          + "order=" + getOrder()
          + "}";
    }
  }
}
