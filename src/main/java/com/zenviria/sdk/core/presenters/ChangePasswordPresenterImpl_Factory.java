/*
 * Creates ChangePasswordPresenterImpl from a ChangePasswordInteractor provider and a
 * PrinttAnalytics provider. Both are resolved only when get is called, and each call builds a new
 * presenter. create and newChangePasswordPresenterImpl offer the same construction statically, one
 * from providers and one from values already resolved.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.core.domain.interactors.ChangePasswordInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenterImpl_Factory implements Factory<ChangePasswordPresenterImpl> {
  private final Provider<ChangePasswordInteractor> changePasswordInteractorProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  public ChangePasswordPresenterImpl_Factory(
      Provider<ChangePasswordInteractor> changePasswordInteractorProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.changePasswordInteractorProvider = changePasswordInteractorProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  @Override
  public ChangePasswordPresenterImpl get() {
    // Arguments match the constructor order: interactor first, analytics second.
    return new ChangePasswordPresenterImpl(changePasswordInteractorProvider.get(), printtAnalyticsProvider.get());
  }

  public static ChangePasswordPresenterImpl_Factory create(
      Provider<ChangePasswordInteractor> changePasswordInteractorProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new ChangePasswordPresenterImpl_Factory(changePasswordInteractorProvider, printtAnalyticsProvider);
  }

  public static ChangePasswordPresenterImpl newChangePasswordPresenterImpl(
      ChangePasswordInteractor changePasswordInteractor, PrinttAnalytics printtAnalytics) {
    return new ChangePasswordPresenterImpl(changePasswordInteractor, printtAnalytics);
  }
}
