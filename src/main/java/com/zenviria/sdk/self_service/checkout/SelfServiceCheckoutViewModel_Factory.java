/*
 * Creates SelfServiceCheckoutViewModel objects from a self-service repository, the Application and
 * a PrinttAnalytics instance. Each get call pulls a value from all three providers and passes them
 * to the constructor in that order. The static helper does the same with values the caller already
 * holds.
 */
package com.zenviria.sdk.self_service.checkout;

import android.app.Application;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.domain.repository.SelfServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfServiceCheckoutViewModel_Factory implements Factory<SelfServiceCheckoutViewModel> {
  private final Provider<SelfServiceRepository> selfServiceRepositoryProvider;

  /**
   * Named context, but it supplies the Application, which goes to the constructor's second
   * parameter.
   */
  private final Provider<Application> contextProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  public SelfServiceCheckoutViewModel_Factory(
      Provider<SelfServiceRepository> selfServiceRepositoryProvider,
      Provider<Application> contextProvider, Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.selfServiceRepositoryProvider = selfServiceRepositoryProvider;
    this.contextProvider = contextProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  @Override
  public SelfServiceCheckoutViewModel get() {
    // The providers are read on every call rather than at construction, so each view model
    // receives the values the providers return at that moment.
    return new SelfServiceCheckoutViewModel(selfServiceRepositoryProvider.get(), contextProvider.get(), printtAnalyticsProvider.get());
  }

  public static SelfServiceCheckoutViewModel_Factory create(
      Provider<SelfServiceRepository> selfServiceRepositoryProvider,
      Provider<Application> contextProvider, Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new SelfServiceCheckoutViewModel_Factory(selfServiceRepositoryProvider, contextProvider, printtAnalyticsProvider);
  }

  public static SelfServiceCheckoutViewModel newSelfServiceCheckoutViewModel(
      SelfServiceRepository selfServiceRepository, Application context,
      PrinttAnalytics printtAnalytics) {
    return new SelfServiceCheckoutViewModel(selfServiceRepository, context, printtAnalytics);
  }
}
