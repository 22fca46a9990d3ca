/*
 * Supplies JobQueueManager to Dagger: get() resolves the application, user cache, network API and
 * analytics from stored providers and passes them to DataSourceModule.providesApplication, and the
 * static proxy turns a null result into a NullPointerException.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.NetworkApi;
import com.zenviria.sdk.core.data.jobqueue.JobQueueManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for creating instances of {@link JobQueueManager}.
 *
 * <p>This class implements the {@link Factory} interface, which is used for
 * dependency injection. It provides an instance of {@link JobQueueManager}
 * using the dependencies provided by Dagger.</p>
 *
 */
public final class DataSourceModule_ProvidesApplicationFactory implements Factory<JobQueueManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  /**
   * Only assigns the four providers; nothing is resolved until get(), so creating the factory does
   * not touch the application or build a job queue.
   */
  public DataSourceModule_ProvidesApplicationFactory(Provider<Application> applicationProvider,
      Provider<UserCache> userCacheProvider, Provider<NetworkApi> networkApiProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.userCacheProvider = userCacheProvider;
    this.networkApiProvider = networkApiProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  @Override
  public JobQueueManager get() {
    // Arguments resolve left to right as application, user cache, network API, analytics; this
    // class keeps no instance, so every call reaches the module method again.
    return proxyProvidesApplication(applicationProvider.get(), userCacheProvider.get(), networkApiProvider.get(), printtAnalyticsProvider.get());
  }

  public static DataSourceModule_ProvidesApplicationFactory create(
      Provider<Application> applicationProvider, Provider<UserCache> userCacheProvider,
      Provider<NetworkApi> networkApiProvider,
      Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new DataSourceModule_ProvidesApplicationFactory(applicationProvider, userCacheProvider, networkApiProvider, printtAnalyticsProvider);
  }

  /**
   * The static form serves callers that already hold all four dependencies and bypasses the
   * providers, keeping the same null check.
   */
  public static JobQueueManager proxyProvidesApplication(Application application,
      UserCache userCache, NetworkApi networkApi, PrinttAnalytics printtAnalytics) {
    return Preconditions.checkNotNull(DataSourceModule.providesApplication(application, userCache, networkApi, printtAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
