/*
 * Supplies an okhttp HttpLoggingInterceptor built by the static
 * NetModule.provideHttpLogingInterceptor method from the Application that the injected provider
 * returns. The factory keeps only that provider. Each get() resolves the Application and calls the
 * module method afresh, so repeated calls may yield distinct interceptors unless that method
 * reuses one.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideHttpLogingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final Provider<Application> applicationProvider;

  public NetModule_ProvideHttpLogingInterceptorFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The Application is resolved lazily, on each call, rather than captured when the factory is
    // built.
    return proxyProvideHttpLogingInterceptor(applicationProvider.get());
  }

  public static NetModule_ProvideHttpLogingInterceptorFactory create(Provider<Application> applicationProvider) {
    return new NetModule_ProvideHttpLogingInterceptorFactory(applicationProvider);
  }

  /** Proxies {@link NetModule#provideHttpLogingInterceptor(Application)}. */
  public static HttpLoggingInterceptor proxyProvideHttpLogingInterceptor(Application application) {
    // A null interceptor is turned into a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(
        NetModule.provideHttpLogingInterceptor(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
