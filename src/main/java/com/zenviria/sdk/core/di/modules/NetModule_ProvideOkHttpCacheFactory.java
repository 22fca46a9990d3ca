/*
 * Supplies an okhttp Cache by handing the provider's Application to the static
 * NetModule.provideOkHttpCache method on every get() call. Caching of the Cache object itself is
 * not done here.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final Provider<Application> applicationProvider;

  public NetModule_ProvideOkHttpCacheFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return proxyProvideOkHttpCache(applicationProvider.get());
  }

  public static NetModule_ProvideOkHttpCacheFactory create(Provider<Application> applicationProvider) {
    return new NetModule_ProvideOkHttpCacheFactory(applicationProvider);
  }

  /** Proxies {@link NetModule#provideOkHttpCache(Application)}. */
  public static Cache proxyProvideOkHttpCache(Application application) {
    // A null Cache from the module method is reported as a NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(
        NetModule.provideOkHttpCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
