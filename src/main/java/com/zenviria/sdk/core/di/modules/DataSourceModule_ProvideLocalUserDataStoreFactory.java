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
 * This class is a factory for creating instances of {@link UserDataStore},
 * which is responsible for managing user data in a local data store.
 *
 * <p>The {@code DataSourceModule_ProvideLocalUserDataStoreFactory} class
 * implements the {@link Factory} interface to facilitate dependency injection.</p>
 *
 * <p>It requires various dependencies to construct the {@link UserDataStore}
 * instance, including a {@link NetworkApi} for network operations, a
 * {@link UserCache} for caching user data, a {@link DataCache} for general
 * data caching, and a {@link JobQueueManager} for managing background jobs.</p>
 *
 */
public final class DataSourceModule_ProvideLocalUserDataStoreFactory implements Factory<UserDataStore> {
  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<JobQueueManager> jobQueueManagerProvider;

  public DataSourceModule_ProvideLocalUserDataStoreFactory(Provider<NetworkApi> networkApiProvider,
      Provider<UserCache> userCacheProvider, Provider<DataCache> dataCacheProvider,
      Provider<JobQueueManager> jobQueueManagerProvider) {
    this.networkApiProvider = networkApiProvider;
    this.userCacheProvider = userCacheProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.jobQueueManagerProvider = jobQueueManagerProvider;
  }

  /**
   * Every call pulls all four dependencies again; sharing them depends only on how their providers
   * are scoped.
   */
  @Override
  public UserDataStore get() {
    // The argument order must match the module method's parameters: network API, user cache, data
    // cache, job queue manager.
    return proxyProvideLocalUserDataStore(networkApiProvider.get(), userCacheProvider.get(), dataCacheProvider.get(), jobQueueManagerProvider.get());
  }

  public static DataSourceModule_ProvideLocalUserDataStoreFactory create(
      Provider<NetworkApi> networkApiProvider, Provider<UserCache> userCacheProvider,
      Provider<DataCache> dataCacheProvider, Provider<JobQueueManager> jobQueueManagerProvider) {
    return new DataSourceModule_ProvideLocalUserDataStoreFactory(networkApiProvider, userCacheProvider, dataCacheProvider, jobQueueManagerProvider);
  }

  public static UserDataStore proxyProvideLocalUserDataStore(NetworkApi networkApi,
      UserCache userCache, DataCache dataCache, JobQueueManager jobQueueManager) {
    // A null store from the module method fails here with this message.
    return Preconditions.checkNotNull(DataSourceModule.provideLocalUserDataStore(networkApi, userCache, dataCache, jobQueueManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
