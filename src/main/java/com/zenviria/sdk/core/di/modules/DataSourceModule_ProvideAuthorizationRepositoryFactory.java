/*
 * Adapts DataSourceModule.provideAuthorizationRepository to Dagger's Factory interface. It keeps
 * one Provider per parameter and resolves all five on each get call, in the module method's
 * parameter order. The call is then routed through a static proxy that rejects a null result.
 * create only wraps providers; whether the same repository comes back again is decided by scoping
 * outside this class.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.cache.DataCache;
import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.api.PrinttAppApi;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideAuthorizationRepositoryFactory
    implements Factory<AuthorizationRepository> {
  private final Provider<PrinttAppApi> printtAppApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<UserCache> userCacheProvider;

  /**
   * The Application from this provider is passed as the module method's context parameter.
   */
  private final Provider<Application> contextProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  public DataSourceModule_ProvideAuthorizationRepositoryFactory(
      Provider<PrinttAppApi> printtAppApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<UserCache> userCacheProvider,
      Provider<Application> contextProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.printtAppApiProvider = printtAppApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.userCacheProvider = userCacheProvider;
    this.contextProvider = contextProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  /**
   * This class keeps no instance, so every call runs the module method again with freshly resolved
   * arguments.
   */
  @Override
  public AuthorizationRepository get() {
    return proxyProvideAuthorizationRepository(
        printtAppApiProvider.get(),
        dataCacheProvider.get(),
        userCacheProvider.get(),
        contextProvider.get(),
        printtAnalyticsProvider.get());
  }

  public static DataSourceModule_ProvideAuthorizationRepositoryFactory create(
      Provider<PrinttAppApi> printtAppApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<UserCache> userCacheProvider,
      Provider<Application> contextProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new DataSourceModule_ProvideAuthorizationRepositoryFactory(
        printtAppApiProvider,
        dataCacheProvider,
        userCacheProvider,
        contextProvider,
        printtAnalyticsProvider);
  }

  /**
   * Static entry point for callers that already hold the five objects. Because the module method
   * is not marked Nullable, a null return throws NullPointerException with the given message.
   */
  public static AuthorizationRepository proxyProvideAuthorizationRepository(
      PrinttAppApi printtAppApi,
      DataCache dataCache,
      UserCache userCache,
      Application context,
      PrinttAnalytics printtAnalytics) {
    return Preconditions.checkNotNull(
        DataSourceModule.provideAuthorizationRepository(
            printtAppApi, dataCache, userCache, context, printtAnalytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
