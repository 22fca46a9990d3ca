/*
 * Dagger factory that builds a PaymentRepository from a PaymentApi provider, resolving that
 * provider on each get call.
 */
package com.zenviria.sdk.core.data.repository;

import com.zenviria.sdk.common.data.network.api.PaymentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  private final Provider<PaymentApi> paymentApiProvider;

  public PaymentRepository_Factory(Provider<PaymentApi> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public PaymentRepository get() {
    // A new PaymentRepository is built on every call; whether they share one PaymentApi depends on
    // the provider's scope.
    return new PaymentRepository(paymentApiProvider.get());
  }

  public static PaymentRepository_Factory create(Provider<PaymentApi> paymentApiProvider) {
    return new PaymentRepository_Factory(paymentApiProvider);
  }

  /**
   * Builds the repository from an already resolved PaymentApi, bypassing any provider.
   */
  public static PaymentRepository newPaymentRepository(PaymentApi paymentApi) {
    return new PaymentRepository(paymentApi);
  }
}
