/*
 * Builds DeliveryStatusViewModel instances for Dagger from two providers, the Application and a
 * DeliveryRepository, and queries both on every get call. create wraps the providers without
 * resolving them, while newDeliveryStatusViewModel builds directly from values already resolved.
 */
package com.zenviria.sdk.delivery.status;

import android.app.Application;

import com.zenviria.sdk.common.domain.repository.DeliveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryStatusViewModel_Factory implements Factory<DeliveryStatusViewModel> {
  private final Provider<Application> contextProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public DeliveryStatusViewModel_Factory(Provider<Application> contextProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
  }

  @Override
  public DeliveryStatusViewModel get() {
    // Argument order matches the view model constructor, Application first and repository second;
    // contextProvider is resolved before deliveryRepositoryProvider, so the repository provider is
    // never asked if the first call throws.
    return new DeliveryStatusViewModel(contextProvider.get(), deliveryRepositoryProvider.get());
  }

  public static DeliveryStatusViewModel_Factory create(Provider<Application> contextProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    return new DeliveryStatusViewModel_Factory(contextProvider, deliveryRepositoryProvider);
  }

  public static DeliveryStatusViewModel newDeliveryStatusViewModel(Application context,
      DeliveryRepository deliveryRepository) {
    return new DeliveryStatusViewModel(context, deliveryRepository);
  }
}
