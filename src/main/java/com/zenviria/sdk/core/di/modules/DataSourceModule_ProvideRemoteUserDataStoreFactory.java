/*
 * Yields the remote UserDataStore binding: get() resolves four dependencies from stored providers
 * and passes them to DataSourceModule.provideRemoteUserDataStore through a static proxy that
 * refuses null. Its constructor and parameter lists match the local-store factory in this package
 * type for type, so the two differ only in which module method they call.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.cache.DataCache;
import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.NetworkApi;
import com.zenviria.sdk.common.domain.repository.datasource.UserDataStore;
import com.zenviria.sdk.core.data.jobqueue.JobQueueManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class for creating instances of {@link UserDataStore}.
 *
 * <p>This class implements the {@link Factory} interface, allowing it
 * to provide instances of {@link UserDataStore} with dependencies
 * injected via Dagger.</p>
 *
 */
public final class DataSourceModule_ProvideRemoteUserDataStoreFactory implements Factory<UserDataStore> {
  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<JobQueueManager> jobQueueManagerProvider;

  /**
   * Only stores the providers, so building this factory constructs none of the network, cache or
   * job-queue objects.
   */
  public DataSourceModule_ProvideRemoteUserDataStoreFactory(
      Provider<NetworkApi> networkApiProvider, Provider<UserCache> userCacheProvider,
      Provider<DataCache> dataCacheProvider, Provider<JobQueueManager> jobQueueManagerProvider) {
    this.networkApiProvider = networkApiProvider;
    this.userCacheProvider = userCacheProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.jobQueueManagerProvider = jobQueueManagerProvider;
  }

  @Override
  public UserDataStore get() {
    // Java evaluates arguments left to right, so the providers are asked in the order network API,
    // user cache, data cache, job queue; if one throws, the later ones are not resolved and no
    // store is built.
    return proxyProvideRemoteUserDataStore(networkApiProvider.get(), userCacheProvider.get(), dataCacheProvider.get(), jobQueueManagerProvider.get());
  }

  public static DataSourceModule_ProvideRemoteUserDataStoreFactory create(
      Provider<NetworkApi> networkApiProvider, Provider<UserCache> userCacheProvider,
      Provider<DataCache> dataCacheProvider, Provider<JobQueueManager> jobQueueManagerProvider) {
    return new DataSourceModule_ProvideRemoteUserDataStoreFactory(networkApiProvider, userCacheProvider, dataCacheProvider, jobQueueManagerProvider);
  }

  public static UserDataStore proxyProvideRemoteUserDataStore(NetworkApi networkApi,
      UserCache userCache, DataCache dataCache, JobQueueManager jobQueueManager) {
    // A null result from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNull(DataSourceModule.provideRemoteUserDataStore(networkApi, userCache, dataCache, jobQueueManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
