/*
 * Supplies a MapApi by passing the Application from the injected provider to the static
 * NetModule.provideMapApi method each time get() is called. No instance is kept between calls.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.zenviria.sdk.common.data.network.api.MapApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideMapApiFactory implements Factory<MapApi> {
  private final Provider<Application> applicationProvider;

  public NetModule_ProvideMapApiFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MapApi get() {
    return proxyProvideMapApi(applicationProvider.get());
  }

  public static NetModule_ProvideMapApiFactory create(Provider<Application> applicationProvider) {
    return new NetModule_ProvideMapApiFactory(applicationProvider);
  }

  /** Proxies {@link NetModule#provideMapApi(Application)}. */
  public static MapApi proxyProvideMapApi(Application application) {
    // Rejects a null return from the module method with a NullPointerException and the quoted
    // message.
    return Preconditions.checkNotNull(
        NetModule.provideMapApi(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
