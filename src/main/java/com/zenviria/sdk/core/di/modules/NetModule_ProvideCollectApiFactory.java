/*
 * Supplies the V2Api binding. Each get() asks the injected provider for the Application and passes
 * it to the static NetModule.provideCollectApi method. Nothing is stored between calls, so every
 * get() returns whatever that method builds at that moment.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.zenviria.sdk.common.data.network.api.V2Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideCollectApiFactory implements Factory<V2Api> {
  private final Provider<Application> applicationProvider;

  public NetModule_ProvideCollectApiFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public V2Api get() {
    return proxyProvideCollectApi(applicationProvider.get());
  }

  public static NetModule_ProvideCollectApiFactory create(Provider<Application> applicationProvider) {
    return new NetModule_ProvideCollectApiFactory(applicationProvider);
  }

  /** Proxies {@link NetModule#provideCollectApi(Application)}. */
  public static V2Api proxyProvideCollectApi(Application application) {
    // A null from the module method becomes a NullPointerException with the quoted message rather
    // than a null binding.
    return Preconditions.checkNotNull(
        NetModule.provideCollectApi(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
