/*
 * Dagger factory for ChangePasswordPresenter. It holds providers for the password interactor and
 * the analytics object, resolves both on each get(), and passes them through a static null-checked
 * call to PresenterModule.provideChangePasswordPresenter.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.presenters.ChangePasswordPresenter;
import com.zenviria.sdk.core.domain.interactors.ChangePasswordInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  private final Provider<ChangePasswordInteractor> changePasswordInteractorProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  public PresenterModule_ProvideChangePasswordPresenterFactory(
      Provider<ChangePasswordInteractor> changePasswordInteractorProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.changePasswordInteractorProvider = changePasswordInteractorProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  /**
   * Builds a new presenter on every call, because the factory caches nothing.
   */
  @Override
  public ChangePasswordPresenter get() {
    return proxyProvideChangePasswordPresenter(changePasswordInteractorProvider.get(), printtAnalyticsProvider.get());
  }

  public static PresenterModule_ProvideChangePasswordPresenterFactory create(
      Provider<ChangePasswordInteractor> changePasswordInteractorProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new PresenterModule_ProvideChangePasswordPresenterFactory(changePasswordInteractorProvider, printtAnalyticsProvider);
  }

  public static ChangePasswordPresenter proxyProvideChangePasswordPresenter(
      ChangePasswordInteractor changePasswordInteractor, PrinttAnalytics printtAnalytics) {
    // A null from the module method becomes a NullPointerException with this message rather than a
    // null injection.
    return Preconditions.checkNotNull(PresenterModule.provideChangePasswordPresenter(changePasswordInteractor, printtAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
