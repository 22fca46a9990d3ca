/*
 * Builds DeliveryOptionsViewModel instances for Dagger. Each get call asks the provider for a
 * DeliveryRepository, so every view model receives whatever the provider yields at that moment.
 */
package com.zenviria.sdk.delivery.options;

import com.zenviria.sdk.common.domain.repository.DeliveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryOptionsViewModel_Factory implements Factory<DeliveryOptionsViewModel> {
  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public DeliveryOptionsViewModel_Factory(Provider<DeliveryRepository> deliveryRepositoryProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
  }

  @Override
  public DeliveryOptionsViewModel get() {
    return new DeliveryOptionsViewModel(deliveryRepositoryProvider.get());
  }

  public static DeliveryOptionsViewModel_Factory create(
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    return new DeliveryOptionsViewModel_Factory(deliveryRepositoryProvider);
  }

  /**
   * Bypasses providers entirely: the caller supplies an already-resolved repository and gets a new
   * view model back directly.
   */
  public static DeliveryOptionsViewModel newDeliveryOptionsViewModel(
      DeliveryRepository deliveryRepository) {
    return new DeliveryOptionsViewModel(deliveryRepository);
  }
}
