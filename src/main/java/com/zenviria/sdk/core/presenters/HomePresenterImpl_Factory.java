/*
 * Builds HomePresenterImpl instances for Dagger, keeping one provider for each constructor
 * dependency: sign-out, sign-in check, user data, voucher activation and analytics. get asks every
 * provider for an instance on each call and passes the results to the constructor, so sharing or
 * scoping of those instances is up to the providers. create builds the factory from the same five
 * providers. newHomePresenterImpl skips the providers and calls the constructor with instances the
 * caller already holds.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.core.domain.interactors.ActivateVoucherInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserDataInteractor;
import com.zenviria.sdk.core.domain.interactors.IsUserSignedInInteractor;
import com.zenviria.sdk.core.domain.interactors.SignOutInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterImpl_Factory implements Factory<HomePresenterImpl> {
  private final Provider<SignOutInteractor> signOutInteractorProvider;
  private final Provider<IsUserSignedInInteractor> isUserSignedInInteractorProvider;
  /**
   * The name drops the "get" prefix, but this provider supplies the GetUserDataInteractor that
   * goes third into the constructor.
   */
  private final Provider<GetUserDataInteractor> userDataInteractorProvider;
  private final Provider<ActivateVoucherInteractor> activateVoucherInteractorProvider;
  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  public HomePresenterImpl_Factory(
      Provider<SignOutInteractor> signOutInteractorProvider,
      Provider<IsUserSignedInInteractor> isUserSignedInInteractorProvider,
      Provider<GetUserDataInteractor> userDataInteractorProvider,
      Provider<ActivateVoucherInteractor> activateVoucherInteractorProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.signOutInteractorProvider = signOutInteractorProvider;
    this.isUserSignedInInteractorProvider = isUserSignedInInteractorProvider;
    this.userDataInteractorProvider = userDataInteractorProvider;
    this.activateVoucherInteractorProvider = activateVoucherInteractorProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  @Override
  public HomePresenterImpl get() {
    // The arguments follow the constructor's parameter order: sign-out, sign-in check, user data,
    // voucher activation, analytics.
    return new HomePresenterImpl(
        signOutInteractorProvider.get(),
        isUserSignedInInteractorProvider.get(),
        userDataInteractorProvider.get(),
        activateVoucherInteractorProvider.get(),
        printtAnalyticsProvider.get());
  }

  /**
   * Only stores the providers. No presenter or dependency is created until get is called.
   */
  public static HomePresenterImpl_Factory create(
      Provider<SignOutInteractor> signOutInteractorProvider,
      Provider<IsUserSignedInInteractor> isUserSignedInInteractorProvider,
      Provider<GetUserDataInteractor> userDataInteractorProvider,
      Provider<ActivateVoucherInteractor> activateVoucherInteractorProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new HomePresenterImpl_Factory(
        signOutInteractorProvider,
        isUserSignedInInteractorProvider,
        userDataInteractorProvider,
        activateVoucherInteractorProvider,
        printtAnalyticsProvider);
  }

  /** Proxies {@link HomePresenterImpl#HomePresenterImpl} */
  public static HomePresenterImpl newHomePresenterImpl(
      SignOutInteractor signOutInteractor,
      IsUserSignedInInteractor isUserSignedInInteractor,
      GetUserDataInteractor getUserDataInteractor,
      ActivateVoucherInteractor activateVoucherInteractor,
      PrinttAnalytics printtAnalytics) {
    // Uses the same argument order as get, with the instances passed straight through rather than
    // fetched from providers.
    return new HomePresenterImpl(
        signOutInteractor,
        isUserSignedInInteractor,
        getUserDataInteractor,
        activateVoucherInteractor,
        printtAnalytics);
  }
}
