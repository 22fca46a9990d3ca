/*
 * Supplies a SharedPreferences instance by passing the provider's Application to the static
 * NetModule.providesSharedPreferences method. Only the provider is stored. The lookup and the
 * module call both happen anew on every get(), and how the preferences are obtained from the
 * Application is left to that method.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public NetModule_ProvidesSharedPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is taken from the provider at call time, so a provider that changes its
    // answer changes what this returns.
    return proxyProvidesSharedPreferences(applicationProvider.get());
  }

  public static NetModule_ProvidesSharedPreferencesFactory create(Provider<Application> applicationProvider) {
    return new NetModule_ProvidesSharedPreferencesFactory(applicationProvider);
  }

  /** Proxies {@link NetModule#providesSharedPreferences(Application)}. */
  public static SharedPreferences proxyProvidesSharedPreferences(Application application) {
    // A null SharedPreferences from the module method results in a NullPointerException with the
    // quoted message.
    return Preconditions.checkNotNull(
        NetModule.providesSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
