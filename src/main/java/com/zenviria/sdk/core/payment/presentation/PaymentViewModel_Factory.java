/*
 * Builds PaymentViewModel instances for Dagger. The factory keeps one Provider per constructor
 * dependency. Each get call pulls a value from every provider and hands the three to the static
 * constructor helper. Whether those values are shared or freshly made depends on how the providers
 * are bound, not on this class.
 */
package com.zenviria.sdk.core.payment.presentation;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.core.data.repository.PaymentRepository;
import com.stripe.android.Stripe;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<Stripe> stripeProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  public PaymentViewModel_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<Stripe> stripeProvider, Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.stripeProvider = stripeProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  @Override
  public PaymentViewModel get() {
    // A new view model is built on every call and nothing is cached here. The providers are read
    // in the constructor's order: repository, then the Stripe client, then analytics.
    return newPaymentViewModel(paymentRepositoryProvider.get(), stripeProvider.get(), printtAnalyticsProvider.get());
  }

  public static PaymentViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider, Provider<Stripe> stripeProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new PaymentViewModel_Factory(paymentRepositoryProvider, stripeProvider, printtAnalyticsProvider);
  }

  public static PaymentViewModel newPaymentViewModel(PaymentRepository paymentRepository, Stripe stripe,
      PrinttAnalytics printtAnalytics) {
    return new PaymentViewModel(paymentRepository, stripe, printtAnalytics);
  }
}
