/*
 * Supplies a PaymentApi. Each get() takes the Application from the injected provider and passes it
 * to the static NetModule.providePaymentApi method. The factory keeps only the provider, so every
 * call builds, or fetches from the module, a result anew.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.zenviria.sdk.common.data.network.api.PaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidePaymentApiFactory implements Factory<PaymentApi> {
  private final Provider<Application> applicationProvider;

  public NetModule_ProvidePaymentApiFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PaymentApi get() {
    return proxyProvidePaymentApi(applicationProvider.get());
  }

  public static NetModule_ProvidePaymentApiFactory create(Provider<Application> applicationProvider) {
    return new NetModule_ProvidePaymentApiFactory(applicationProvider);
  }

  /** Proxies {@link NetModule#providePaymentApi(Application)}. */
  public static PaymentApi proxyProvidePaymentApi(Application application) {
    // The non-null check turns a null from the module method into a NullPointerException with the
    // quoted message.
    return Preconditions.checkNotNull(
        NetModule.providePaymentApi(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
