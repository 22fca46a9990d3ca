/*
 * Creates DeliveryCheckoutViewModel instances for dependency injection. Each get call pulls a
 * value from all four providers (the application, the user and delivery repositories, and
 * analytics) and passes them to a new view model, so every call returns a fresh object. create
 * wraps the providers. newDeliveryCheckoutViewModel builds a view model from values already in
 * hand, using the constructor's argument order.
 */
package com.zenviria.sdk.delivery.checkout;

import android.app.Application;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.domain.repository.DeliveryRepository;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryCheckoutViewModel_Factory implements Factory<DeliveryCheckoutViewModel> {
  private final Provider<Application> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  public DeliveryCheckoutViewModel_Factory(Provider<Application> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  @Override
  public DeliveryCheckoutViewModel get() {
    // The providers are queried in constructor-argument order. An exception from any provider
    // propagates out of get before a view model is built.
    return newDeliveryCheckoutViewModel(contextProvider.get(), userRepositoryProvider.get(), deliveryRepositoryProvider.get(), printtAnalyticsProvider.get());
  }

  public static DeliveryCheckoutViewModel_Factory create(
      Provider<Application> contextProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new DeliveryCheckoutViewModel_Factory(contextProvider, userRepositoryProvider, deliveryRepositoryProvider, printtAnalyticsProvider);
  }

  public static DeliveryCheckoutViewModel newDeliveryCheckoutViewModel(Application context,
      UserRepository userRepository, DeliveryRepository deliveryRepository,
      PrinttAnalytics printtAnalytics) {
    return new DeliveryCheckoutViewModel(context, userRepository, deliveryRepository, printtAnalytics);
  }
}
