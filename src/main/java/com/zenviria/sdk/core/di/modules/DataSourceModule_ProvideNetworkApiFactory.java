package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.data.network.NetworkApi;
import com.zenviria.sdk.common.data.network.api.FileDownloadApi;
import com.zenviria.sdk.common.data.network.api.PrinttAppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class for creating instances of {@link NetworkApi}.
 *
 * <p>This class implements the {@link Factory} interface, which is used for dependency injection
 * in Dagger. It provides a way to construct instances of {@link NetworkApi} by supplying the
 * necessary dependencies defined in the {@link DataSourceModule}.</p>
 *
 * <p>The factory uses several providers to obtain instances of:</p>
 * <ul>
 *   <li>{@link Application}: The application context.</li>
 *   <li>{@link PrinttAppApi}: The API for Printt App operations.</li>
 *   <li>{@link FileDownloadApi}: The API for downloading files.</li>
 *   <li>{@link PrinttAnalytics}: The analytics service for tracking events.</li>
 * </ul>
 *
 */
public final class DataSourceModule_ProvideNetworkApiFactory implements Factory<NetworkApi> {
  private final Provider<Application> applicationProvider;

  private final Provider<PrinttAppApi> printtAppApiProvider;

  private final Provider<FileDownloadApi> fileDownloadApiProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  public DataSourceModule_ProvideNetworkApiFactory(Provider<Application> applicationProvider,
      Provider<PrinttAppApi> printtAppApiProvider,
      Provider<FileDownloadApi> fileDownloadApiProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.printtAppApiProvider = printtAppApiProvider;
    this.fileDownloadApiProvider = fileDownloadApiProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  /**
   * The application, app API, download API and analytics providers are each asked on every call;
   * nothing is cached here.
   */
  @Override
  public NetworkApi get() {
    // The argument order must stay in line with the module method's parameters, since two of them
    // are API types that could be mixed up in a change.
    return proxyProvideNetworkApi(applicationProvider.get(), printtAppApiProvider.get(), fileDownloadApiProvider.get(), printtAnalyticsProvider.get());
  }

  public static DataSourceModule_ProvideNetworkApiFactory create(
      Provider<Application> applicationProvider, Provider<PrinttAppApi> printtAppApiProvider,
      Provider<FileDownloadApi> fileDownloadApiProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new DataSourceModule_ProvideNetworkApiFactory(applicationProvider, printtAppApiProvider, fileDownloadApiProvider, printtAnalyticsProvider);
  }

  public static NetworkApi proxyProvideNetworkApi(Application application,
      PrinttAppApi printtAppApi, FileDownloadApi fileDownloadApi,
      PrinttAnalytics printtAnalytics) {
    // A null network API from the module method fails here with this message.
    return Preconditions.checkNotNull(DataSourceModule.provideNetworkApi(application, printtAppApi, fileDownloadApi, printtAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
