/*
 * Creates a CollectCheckoutViewModel from an Application, a CollectRepository and a
 * PrinttAnalytics, each taken from its own provider. get builds a new view model on every call and
 * nothing is cached here, so any reuse comes from the caller, such as the DoubleCheck.lazy
 * wrapping in the component. create and newCollectCheckoutViewModel are the static entry points
 * for callers that hold providers or ready values.
 */
package com.zenviria.sdk.collect.checkout;

import android.app.Application;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.domain.repository.CollectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectCheckoutViewModel_Factory implements Factory<CollectCheckoutViewModel> {
  private final Provider<Application> contextProvider;

  private final Provider<CollectRepository> collectRepositoryProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  public CollectCheckoutViewModel_Factory(Provider<Application> contextProvider,
      Provider<CollectRepository> collectRepositoryProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.collectRepositoryProvider = collectRepositoryProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  @Override
  public CollectCheckoutViewModel get() {
    // The providers are read in constructor-argument order on every call, so each dependency is
    // looked up again each time.
    return newCollectCheckoutViewModel(contextProvider.get(), collectRepositoryProvider.get(), printtAnalyticsProvider.get());
  }

  public static CollectCheckoutViewModel_Factory create(Provider<Application> contextProvider,
      Provider<CollectRepository> collectRepositoryProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new CollectCheckoutViewModel_Factory(contextProvider, collectRepositoryProvider, printtAnalyticsProvider);
  }

  public static CollectCheckoutViewModel newCollectCheckoutViewModel(Application context,
      CollectRepository collectRepository, PrinttAnalytics printtAnalytics) {
    return new CollectCheckoutViewModel(context, collectRepository, printtAnalytics);
  }
}
