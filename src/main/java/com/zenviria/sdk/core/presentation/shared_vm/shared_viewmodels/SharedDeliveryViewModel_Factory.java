/*
 * Supplies SharedDeliveryViewModel instances, which take no constructor arguments. A single static
 * factory is shared through create, and every get call goes through newSharedDeliveryViewModel to
 * build a fresh instance.
 */
package com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedDeliveryViewModel_Factory implements Factory<SharedDeliveryViewModel> {
  private static final SharedDeliveryViewModel_Factory INSTANCE = new SharedDeliveryViewModel_Factory();

  @Override
  public SharedDeliveryViewModel get() {
    return newSharedDeliveryViewModel();
  }

  public static SharedDeliveryViewModel_Factory create() {
    return INSTANCE;
  }

  public static SharedDeliveryViewModel newSharedDeliveryViewModel() {
    return new SharedDeliveryViewModel();
  }
}
