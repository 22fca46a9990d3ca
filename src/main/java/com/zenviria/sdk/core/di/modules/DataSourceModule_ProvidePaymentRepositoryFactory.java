/*
 * Builds PaymentRepository instances for Dagger by pulling a PaymentApi from its provider in get()
 * and passing it through the static proxy to DataSourceModule.providePaymentRepository.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.data.network.api.PaymentApi;
import com.zenviria.sdk.core.data.repository.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for creating instances of {@link PaymentRepository}.
 *
 * <p>This class implements the {@link Factory} interface for dependency injection
 * using the {@link PaymentApi}.</p>
 *
 */
public final class DataSourceModule_ProvidePaymentRepositoryFactory implements Factory<PaymentRepository> {
  private final Provider<PaymentApi> paymentApiProvider;

  public DataSourceModule_ProvidePaymentRepositoryFactory(
      Provider<PaymentApi> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public PaymentRepository get() {
    // Each call asks the provider again, and whether the same PaymentApi comes back depends on
    // that provider's scoping, not on this factory.
    return proxyProvidePaymentRepository(paymentApiProvider.get());
  }

  public static DataSourceModule_ProvidePaymentRepositoryFactory create(
      Provider<PaymentApi> paymentApiProvider) {
    return new DataSourceModule_ProvidePaymentRepositoryFactory(paymentApiProvider);
  }

  /**
   * Callers that already hold a PaymentApi can use this directly; a null return from the module
   * method ends in a NullPointerException with the fixed message.
   */
  public static PaymentRepository proxyProvidePaymentRepository(PaymentApi paymentApi) {
    return Preconditions.checkNotNull(DataSourceModule.providePaymentRepository(paymentApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
