/*
 * Dagger factory for DashboardPresenter. It stores a single GetUserDataInteractor provider and, on
 * each get(), resolves it and builds a presenter through
 * PresenterModule.provideDashboardPresenter, throwing if that returns null.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.presenters.DashboardPresenter;
import com.zenviria.sdk.core.domain.interactors.GetUserDataInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideDashboardPresenterFactory implements Factory<DashboardPresenter> {
  private final Provider<GetUserDataInteractor> getUserDataInteractorProvider;

  public PresenterModule_ProvideDashboardPresenterFactory(
      Provider<GetUserDataInteractor> getUserDataInteractorProvider) {
    this.getUserDataInteractorProvider = getUserDataInteractorProvider;
  }

  @Override
  public DashboardPresenter get() {
    return proxyProvideDashboardPresenter(getUserDataInteractorProvider.get());
  }

  public static PresenterModule_ProvideDashboardPresenterFactory create(
      Provider<GetUserDataInteractor> getUserDataInteractorProvider) {
    return new PresenterModule_ProvideDashboardPresenterFactory(getUserDataInteractorProvider);
  }

  /**
   * Lets callers that already hold the interactor build the presenter directly; it applies the
   * same null check as get().
   */
  public static DashboardPresenter proxyProvideDashboardPresenter(
      GetUserDataInteractor getUserDataInteractor) {
    return Preconditions.checkNotNull(PresenterModule.provideDashboardPresenter(getUserDataInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
