/*
 * Dagger factory that builds a CollectMapViewModel from an Application, a MapRepository and a
 * PrinttAnalytics instance. get resolves each of the three providers in constructor order and
 * passes the results to newCollectMapViewModel. That method is the single place the constructor is
 * called, so a change to the view model's constructor needs matching changes there and in get.
 */
package com.zenviria.sdk.collect.map;

import android.app.Application;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.domain.repository.MapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectMapViewModel_Factory implements Factory<CollectMapViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MapRepository> mapRepositoryProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  public CollectMapViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MapRepository> mapRepositoryProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  @Override
  public CollectMapViewModel get() {
    // The providers are read on each call, so every get returns a new view model. Whether its
    // dependencies are shared depends on how their providers are scoped.
    return newCollectMapViewModel(applicationProvider.get(), mapRepositoryProvider.get(), printtAnalyticsProvider.get());
  }

  public static CollectMapViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MapRepository> mapRepositoryProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new CollectMapViewModel_Factory(applicationProvider, mapRepositoryProvider, printtAnalyticsProvider);
  }

  public static CollectMapViewModel newCollectMapViewModel(Application application,
      MapRepository mapRepository, PrinttAnalytics printtAnalytics) {
    return new CollectMapViewModel(application, mapRepository, printtAnalytics);
  }
}
