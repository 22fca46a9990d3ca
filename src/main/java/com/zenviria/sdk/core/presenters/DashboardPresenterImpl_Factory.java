/*
 * Builds DashboardPresenterImpl instances for Dagger from a provider of GetUserDataInteractor. get
 * asks the provider for an interactor on every call. create only wraps a provider.
 * newDashboardPresenterImpl calls the constructor with an interactor the caller already holds.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.core.domain.interactors.GetUserDataInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardPresenterImpl_Factory implements Factory<DashboardPresenterImpl> {
  private final Provider<GetUserDataInteractor> getUserDataInteractorProvider;

  public DashboardPresenterImpl_Factory(Provider<GetUserDataInteractor> getUserDataInteractorProvider) {
    this.getUserDataInteractorProvider = getUserDataInteractorProvider;
  }

  @Override
  public DashboardPresenterImpl get() {
    // Each call constructs a new presenter, and nothing is cached in this factory.
    return new DashboardPresenterImpl(getUserDataInteractorProvider.get());
  }

  public static DashboardPresenterImpl_Factory create(Provider<GetUserDataInteractor> getUserDataInteractorProvider) {
    return new DashboardPresenterImpl_Factory(getUserDataInteractorProvider);
  }

  /** Proxies {@link DashboardPresenterImpl#DashboardPresenterImpl} */
  public static DashboardPresenterImpl newDashboardPresenterImpl(GetUserDataInteractor getUserDataInteractor) {
    return new DashboardPresenterImpl(getUserDataInteractor);
  }
}
