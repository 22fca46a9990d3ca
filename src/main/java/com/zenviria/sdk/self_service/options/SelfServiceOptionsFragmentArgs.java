/*
 * Reads and writes the arguments of the self-service options screen, which needs a single non-null
 * string under "barcode". fromBundle turns an incoming Bundle into an instance and throws if the
 * key is absent or its value is null. toBundle writes the value back under the same key, and
 * Builder creates or copies instances, checking for null on every set. Instances expose no
 * setters, so their barcode is fixed once built.
 */
package com.zenviria.sdk.self_service.options;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SelfServiceOptionsFragmentArgs implements NavArgs {
  /**
   * Raw map holding the barcode under "barcode"; it is filled only by fromBundle or by copying a
   * Builder's map.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; fromBundle fills it immediately after calling this.
   */
  private SelfServiceOptionsFragmentArgs() {
  }

  private SelfServiceOptionsFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so later setBarcode calls on that Builder do not reach an
    // instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelfServiceOptionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelfServiceOptionsFragmentArgs __result = new SelfServiceOptionsFragmentArgs();
    // Sets the class loader before any read, so values unmarshalled from the Bundle can be
    // resolved against this code's classes.
    bundle.setClassLoader(SelfServiceOptionsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("barcode")) {
      String barcode;
      barcode = bundle.getString("barcode");
      // A key that is present but holds null, for example after putString("barcode", null), fails
      // here instead of handing null to callers of getBarcode.
      if (barcode == null) {
        throw new IllegalArgumentException("Argument \"barcode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("barcode", barcode);
    } else {
      // No default value exists for this argument, so a Bundle without the key is rejected
      // outright.
      throw new IllegalArgumentException("Required argument \"barcode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBarcode() {
    return (String) arguments.get("barcode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("barcode")) {
      String barcode = (String) arguments.get("barcode");
      __result.putString("barcode", barcode);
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
    SelfServiceOptionsFragmentArgs that = (SelfServiceOptionsFragmentArgs) object;
    // Two instances that both lack the key compare equal here and then both return null from
    // getBarcode, which the null-safe comparison below also treats as equal.
    if (arguments.containsKey("barcode") != that.arguments.containsKey("barcode")) {
      return false;
    }
    if (getBarcode() != null ? !getBarcode().equals(that.getBarcode()) : that.getBarcode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getBarcode() != null ? getBarcode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelfServiceOptionsFragmentArgs{"
        + "barcode=" + getBarcode()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copy constructor: it starts from all of the original's arguments, so calling build() with no
     * setters in between yields an instance equal to the original.
     */
    public Builder(SelfServiceOptionsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String barcode) {
      if (barcode == null) {
        throw new IllegalArgumentException("Argument \"barcode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("barcode", barcode);
    }

    @NonNull
    public SelfServiceOptionsFragmentArgs build() {
      SelfServiceOptionsFragmentArgs result = new SelfServiceOptionsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBarcode(@NonNull String barcode) {
      if (barcode == null) {
        throw new IllegalArgumentException("Argument \"barcode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("barcode", barcode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBarcode() {
      return (String) arguments.get("barcode");
    }
  }
}
