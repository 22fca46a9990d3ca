/*
 * Builds navigation directions for the two actions that leave the self-service checkout screen,
 * one to printing and one to payment. Each carries only an action id from the core resources and
 * no arguments.
 */
package com.zenviria.sdk.self_service.checkout;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenviria.sdk.core.R;

public class SelfServiceCheckoutFragmentDirections {
  private SelfServiceCheckoutFragmentDirections() {
  }

  public static NavDirections actionSelfServiceCheckoutToPrinting() {
    return new ActionOnlyNavDirections(R.id.action_self_service_checkout_to_printing);
  }

  public static NavDirections actionSelfServiceCheckoutToPayment() {
    return new ActionOnlyNavDirections(R.id.action_self_service_checkout_to_payment);
  }
}
