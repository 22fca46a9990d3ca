/*
 * Builds the DataCache through DataSourceModule.provideDataCache from the Application provider,
 * and checks that the result is not null.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.zenviria.sdk.common.cache.DataCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideDataCacheFactory implements Factory<DataCache> {
  private final Provider<Application> applicationProvider;

  public DataSourceModule_ProvideDataCacheFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calls the module on every invocation, which builds a new DataCacheImpl each time; one shared
   * cache comes only from scoping applied outside this class.
   */
  @Override
  public DataCache get() {
    return proxyProvideDataCache(applicationProvider.get());
  }

  public static DataSourceModule_ProvideDataCacheFactory create(
      Provider<Application> applicationProvider) {
    return new DataSourceModule_ProvideDataCacheFactory(applicationProvider);
  }

  public static DataCache proxyProvideDataCache(Application application) {
    return Preconditions.checkNotNull(
        DataSourceModule.provideDataCache(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
