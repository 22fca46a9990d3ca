/*
 * Builds the navigation request that moves from the self-service map screen to the options screen,
 * carrying one required string argument under the key "barcode". The static factory creates an
 * ActionSelfServiceMapToOptions, which keeps the barcode in a private map and lets callers replace
 * it. On getArguments it copies the barcode into a fresh Bundle under the same key, and the
 * destination is fixed by the action id from R. Equality and hash combine the barcode with that
 * action id, so two requests match only when both agree.
 */
package com.zenviria.sdk.self_service.map;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.core.R;

import java.util.HashMap;

public class SelfServiceMapFragmentDirections {
  /**
   * Private so the class is never instantiated; it only serves the static factory below.
   */
  private SelfServiceMapFragmentDirections() {
  }

  @NonNull
  public static ActionSelfServiceMapToOptions actionSelfServiceMapToOptions(
      @NonNull String barcode) {
    return new ActionSelfServiceMapToOptions(barcode);
  }

  public static class ActionSelfServiceMapToOptions implements NavDirections {
    /**
     * Raw map holding the barcode under "barcode", so every getter must cast on read. The only
     * constructor always puts the key, which makes the containsKey checks below true for every
     * instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionSelfServiceMapToOptions(@NonNull String barcode) {
      // The @NonNull annotation does not stop a Java caller from passing null, so the check is
      // repeated at runtime and fails at construction rather than at navigation.
      if (barcode == null) {
        throw new IllegalArgumentException("Argument \"barcode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("barcode", barcode);
    }

    @NonNull
    public ActionSelfServiceMapToOptions setBarcode(@NonNull String barcode) {
      if (barcode == null) {
        throw new IllegalArgumentException("Argument \"barcode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("barcode", barcode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is made on every call, so a caller that edits the returned Bundle does not
      // change this action's stored barcode.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("barcode")) {
        String barcode = (String) arguments.get("barcode");
        __outBundle.putString("barcode", barcode);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_self_service_map_to_options;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBarcode() {
      return (String) arguments.get("barcode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSelfServiceMapToOptions that = (ActionSelfServiceMapToOptions) object;
      if (arguments.containsKey("barcode") != that.arguments.containsKey("barcode")) {
        return false;
      }
      if (getBarcode() != null ? !getBarcode().equals(that.getBarcode()) : that.getBarcode() != null) {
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
      // With a barcode hash of h, the result is 31 * (31 + h) + actionId; for example h = 0 gives
      // 961 + actionId.
      result = 31 * result + (getBarcode() != null ? getBarcode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSelfServiceMapToOptions(actionId=" + getActionId() + "){"
          + "barcode=" + getBarcode()
          + "}";
    }
  }
}
