package com.zenviria.sdk.self_service.status.printing;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.domain.repository.SelfServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfServicePrintingViewModel_Factory implements Factory<SelfServicePrintingViewModel> {
  private final Provider<SelfServiceRepository> selfServiceRepositoryProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  public SelfServicePrintingViewModel_Factory(
      Provider<SelfServiceRepository> selfServiceRepositoryProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.selfServiceRepositoryProvider = selfServiceRepositoryProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  @Override
  public SelfServicePrintingViewModel get() {
    return new SelfServicePrintingViewModel(selfServiceRepositoryProvider.get(), printtAnalyticsProvider.get());
  }

  public static SelfServicePrintingViewModel_Factory create(
      Provider<SelfServiceRepository> selfServiceRepositoryProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new SelfServicePrintingViewModel_Factory(selfServiceRepositoryProvider, printtAnalyticsProvider);
  }

  public static SelfServicePrintingViewModel newSelfServicePrintingViewModel(
      SelfServiceRepository selfServiceRepository, PrinttAnalytics printtAnalytics) {
    return new SelfServicePrintingViewModel(selfServiceRepository, printtAnalytics);
  }
}
