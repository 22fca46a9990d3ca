/*
 * Dagger factory for HomePresenter. It keeps providers for four interactors and the analytics
 * object. get() resolves all five in field order and passes them to a static proxy. The proxy
 * calls PresenterModule.provideHomePresenter and turns a null result into a NullPointerException.
 * No presenter is cached here, so sharing one instance depends on how the component wraps this
 * factory.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.presenters.HomePresenter;
import com.zenviria.sdk.core.domain.interactors.ActivateVoucherInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserDataInteractor;
import com.zenviria.sdk.core.domain.interactors.IsUserSignedInInteractor;
import com.zenviria.sdk.core.domain.interactors.SignOutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideHomePresenterFactory implements Factory<HomePresenter> {
  /**
   * The five providers match the module method's parameters one for one, in the same order.
   */
  private final Provider<SignOutInteractor> signOutInteractorProvider;

  private final Provider<IsUserSignedInInteractor> isUserSignedInInteractorProvider;

  private final Provider<GetUserDataInteractor> getUserDataInteractorProvider;

  private final Provider<ActivateVoucherInteractor> activateVoucherInteractorProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  /**
   * Assigns the providers without validating them; a null one fails only when get() dereferences
   * it.
   */
  public PresenterModule_ProvideHomePresenterFactory(
      Provider<SignOutInteractor> signOutInteractorProvider,
      Provider<IsUserSignedInInteractor> isUserSignedInInteractorProvider,
      Provider<GetUserDataInteractor> getUserDataInteractorProvider,
      Provider<ActivateVoucherInteractor> activateVoucherInteractorProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.signOutInteractorProvider = signOutInteractorProvider;
    this.isUserSignedInInteractorProvider = isUserSignedInInteractorProvider;
    this.getUserDataInteractorProvider = getUserDataInteractorProvider;
    this.activateVoucherInteractorProvider = activateVoucherInteractorProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  /**
   * Each call resolves all five dependencies again, then builds a fresh HomePresenterImpl through
   * the proxy.
   */
  @Override
  public HomePresenter get() {
    return proxyProvideHomePresenter(signOutInteractorProvider.get(), isUserSignedInInteractorProvider.get(), getUserDataInteractorProvider.get(), activateVoucherInteractorProvider.get(), printtAnalyticsProvider.get());
  }

  /**
   * Static factory method, identical in effect to calling the constructor.
   */
  public static PresenterModule_ProvideHomePresenterFactory create(
      Provider<SignOutInteractor> signOutInteractorProvider,
      Provider<IsUserSignedInInteractor> isUserSignedInInteractorProvider,
      Provider<GetUserDataInteractor> getUserDataInteractorProvider,
      Provider<ActivateVoucherInteractor> activateVoucherInteractorProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new PresenterModule_ProvideHomePresenterFactory(signOutInteractorProvider, isUserSignedInInteractorProvider, getUserDataInteractorProvider, activateVoucherInteractorProvider, printtAnalyticsProvider);
  }

  /**
   * Accepts ready instances instead of providers, for callers that already hold the interactors
   * and the analytics object.
   */
  public static HomePresenter proxyProvideHomePresenter(SignOutInteractor signOutInteractor,
      IsUserSignedInInteractor isUserSignedInInteractor,
      GetUserDataInteractor getUserDataInteractor,
      ActivateVoucherInteractor activateVoucherInteractor, PrinttAnalytics printtAnalytics) {
    // checkNotNull makes a null from the module method fail here with a clear message.
    return Preconditions.checkNotNull(PresenterModule.provideHomePresenter(signOutInteractor, isUserSignedInInteractor, getUserDataInteractor, activateVoucherInteractor, printtAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
