/*
 * Sets the fragment's injected payment view model from a provider. create and the constructor
 * store the provider. injectMembers asks it for a value on each call and hands that value to
 * injectPaymentViewModel, which writes the package-visible field directly.
 */
package com.zenviria.presentation.home.options;

import com.zenviria.sdk.core.payment.presentation.PaymentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionsFragment_MembersInjector implements MembersInjector<OptionsFragment> {
  private final Provider<PaymentViewModel> paymentViewModelProvider;

  public OptionsFragment_MembersInjector(Provider<PaymentViewModel> paymentViewModelProvider) {
    this.paymentViewModelProvider = paymentViewModelProvider;
  }

  public static MembersInjector<OptionsFragment> create(
      Provider<PaymentViewModel> paymentViewModelProvider) {
    return new OptionsFragment_MembersInjector(paymentViewModelProvider);
  }

  @Override
  public void injectMembers(OptionsFragment instance) {
    injectPaymentViewModel(instance, paymentViewModelProvider.get());
  }

  public static void injectPaymentViewModel(OptionsFragment instance,
      PaymentViewModel paymentViewModel) {
    instance.paymentViewModel = paymentViewModel;
  }
}
