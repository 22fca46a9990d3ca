/*
 * Dagger factory for CollectOrderStatusViewModel, built from an Application, a CollectRepository
 * and a PrinttAnalytics instance. get resolves the three providers in constructor order and passes
 * them to newCollectOrderStatusViewModel, the single place the constructor is called, so each get
 * returns a new view model.
 */
package com.zenviria.sdk.collect.order;

import android.app.Application;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.domain.repository.CollectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectOrderStatusViewModel_Factory implements Factory<CollectOrderStatusViewModel> {
  /**
   * Provides the Application that is passed as the view model's first constructor argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<CollectRepository> collectRepositoryProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  public CollectOrderStatusViewModel_Factory(Provider<Application> contextProvider,
      Provider<CollectRepository> collectRepositoryProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.collectRepositoryProvider = collectRepositoryProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  @Override
  public CollectOrderStatusViewModel get() {
    return newCollectOrderStatusViewModel(contextProvider.get(), collectRepositoryProvider.get(), printtAnalyticsProvider.get());
  }

  public static CollectOrderStatusViewModel_Factory create(Provider<Application> contextProvider,
      Provider<CollectRepository> collectRepositoryProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new CollectOrderStatusViewModel_Factory(contextProvider, collectRepositoryProvider, printtAnalyticsProvider);
  }

  /**
   * Static builder for generated code that already holds resolved dependencies; its argument order
   * must match the view model's constructor.
   */
  public static CollectOrderStatusViewModel newCollectOrderStatusViewModel(Application context,
      CollectRepository collectRepository, PrinttAnalytics printtAnalytics) {
    return new CollectOrderStatusViewModel(context, collectRepository, printtAnalytics);
  }
}
