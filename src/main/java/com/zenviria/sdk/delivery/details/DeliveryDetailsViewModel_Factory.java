/*
 * Supplies DeliveryDetailsViewModel instances, which need no dependencies, through one stateless
 * factory object.
 */
package com.zenviria.sdk.delivery.details;

import dagger.internal.Factory;

public final class DeliveryDetailsViewModel_Factory implements Factory<DeliveryDetailsViewModel> {
  @Override
  public DeliveryDetailsViewModel get() {
    return newDeliveryDetailsViewModel();
  }

  public static DeliveryDetailsViewModel_Factory create() {
    // The holder class is first loaded here, so its single factory is created once, lazily,
    // through class initialisation without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryDetailsViewModel newDeliveryDetailsViewModel() {
    return new DeliveryDetailsViewModel();
  }

  private static final class InstanceHolder {
    private static final DeliveryDetailsViewModel_Factory INSTANCE = new DeliveryDetailsViewModel_Factory();
  }
}
