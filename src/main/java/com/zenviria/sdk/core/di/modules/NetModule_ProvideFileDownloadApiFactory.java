/*
 * Supplies a FileDownloadApi by taking the Application from the injected provider and handing it
 * to the static NetModule.provideFileDownloadApi method. The provider is kept from construction
 * and queried anew on each get(). The module method is likewise called again every time, because
 * this class keeps no result.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.zenviria.sdk.common.data.network.api.FileDownloadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideFileDownloadApiFactory implements Factory<FileDownloadApi> {
  private final Provider<Application> applicationProvider;

  public NetModule_ProvideFileDownloadApiFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileDownloadApi get() {
    return proxyProvideFileDownloadApi(applicationProvider.get());
  }

  public static NetModule_ProvideFileDownloadApiFactory create(Provider<Application> applicationProvider) {
    return new NetModule_ProvideFileDownloadApiFactory(applicationProvider);
  }

  /** Proxies {@link NetModule#provideFileDownloadApi(Application)}. */
  public static FileDownloadApi proxyProvideFileDownloadApi(Application application) {
    // Fails fast with a NullPointerException and the quoted message when the module method returns
    // null.
    return Preconditions.checkNotNull(
        NetModule.provideFileDownloadApi(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
