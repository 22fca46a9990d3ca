/*
 * Supplies an OrdersApi. The factory stores the Application provider, and each get() resolves it
 * and passes the result to the static NetModule.provideOrdersApi method. The call is repeated
 * every time, since this class holds no built instance.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.zenviria.sdk.common.data.network.api.OrdersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideOrdersApiFactory implements Factory<OrdersApi> {
  private final Provider<Application> applicationProvider;

  public NetModule_ProvideOrdersApiFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrdersApi get() {
    return proxyProvideOrdersApi(applicationProvider.get());
  }

  public static NetModule_ProvideOrdersApiFactory create(Provider<Application> applicationProvider) {
    return new NetModule_ProvideOrdersApiFactory(applicationProvider);
  }

  /** Proxies {@link NetModule#provideOrdersApi(Application)}. */
  public static OrdersApi proxyProvideOrdersApi(Application application) {
    // If the module method returns null, a NullPointerException with the quoted message is thrown
    // instead.
    return Preconditions.checkNotNull(
        NetModule.provideOrdersApi(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
