/*
 * Builds DeliveryAddressViewModel instances from a UserRepository and a PrinttAnalytics. It works
 * either through Dagger's Factory interface, backed by providers, or through the static helper
 * when both dependencies are already at hand.
 */
package com.zenviria.sdk.delivery.checkout.address;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryAddressViewModel_Factory implements Factory<DeliveryAddressViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  public DeliveryAddressViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  @Override
  public DeliveryAddressViewModel get() {
    // Each get asks both providers afresh and returns a new view model; no instance is kept here.
    return newDeliveryAddressViewModel(userRepositoryProvider.get(), printtAnalyticsProvider.get());
  }

  public static DeliveryAddressViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new DeliveryAddressViewModel_Factory(userRepositoryProvider, printtAnalyticsProvider);
  }

  /**
   * Skips the providers, so a caller that already holds both dependencies can construct the view
   * model directly.
   */
  public static DeliveryAddressViewModel newDeliveryAddressViewModel(UserRepository userRepository,
      PrinttAnalytics analytics) {
    return new DeliveryAddressViewModel(userRepository, analytics);
  }
}
