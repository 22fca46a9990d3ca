/*
 * Supplies a PrinttAppApi. get() resolves the Application through the provider stored at
 * construction and hands it to the static NetModule.providePrinttAppApi method. This class caches
 * no result, so each call goes through the module method again.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.zenviria.sdk.common.data.network.api.PrinttAppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidePrinttAppApiFactory implements Factory<PrinttAppApi> {
  private final Provider<Application> applicationProvider;

  public NetModule_ProvidePrinttAppApiFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrinttAppApi get() {
    return proxyProvidePrinttAppApi(applicationProvider.get());
  }

  public static NetModule_ProvidePrinttAppApiFactory create(Provider<Application> applicationProvider) {
    return new NetModule_ProvidePrinttAppApiFactory(applicationProvider);
  }

  /** Proxies {@link NetModule#providePrinttAppApi(Application)}. */
  public static PrinttAppApi proxyProvidePrinttAppApi(Application application) {
    // Guards against a null return, which raises a NullPointerException with the quoted message
    // rather than reaching the caller.
    return Preconditions.checkNotNull(
        NetModule.providePrinttAppApi(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
