/*
 * Supplies UserDataStoreFactory instances to Dagger by pulling each constructor argument from its
 * own Provider at the moment get is called. The providers are stored as given. create only wraps a
 * set of providers, while newUserDataStoreFactory builds the factory directly from ready objects
 * without consulting any provider.
 */
package com.zenviria.sdk.core.data.repository.datasource;

import com.zenviria.sdk.common.cache.DataCache;
import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.NetworkApi;
import com.zenviria.sdk.core.data.jobqueue.JobQueueManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataStoreFactory_Factory implements Factory<UserDataStoreFactory> {
  private final Provider<UserCache> userCacheProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<JobQueueManager> jobQueueManagerProvider;

  public UserDataStoreFactory_Factory(
      Provider<UserCache> userCacheProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<NetworkApi> networkApiProvider,
      Provider<JobQueueManager> jobQueueManagerProvider) {
    this.userCacheProvider = userCacheProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.networkApiProvider = networkApiProvider;
    this.jobQueueManagerProvider = jobQueueManagerProvider;
  }

  /**
   * Each provider is called in constructor order on every invocation and nothing is kept here.
   * Whether the arguments are shared or fresh depends on how those providers are scoped.
   */
  @Override
  public UserDataStoreFactory get() {
    return new UserDataStoreFactory(
        userCacheProvider.get(),
        dataCacheProvider.get(),
        networkApiProvider.get(),
        jobQueueManagerProvider.get());
  }

  public static UserDataStoreFactory_Factory create(
      Provider<UserCache> userCacheProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<NetworkApi> networkApiProvider,
      Provider<JobQueueManager> jobQueueManagerProvider) {
    return new UserDataStoreFactory_Factory(
        userCacheProvider,
        dataCacheProvider,
        networkApiProvider,
        jobQueueManagerProvider);
  }

  /**
   * Takes the four objects directly, so no provider is consulted.
   */
  public static UserDataStoreFactory newUserDataStoreFactory(
      UserCache userCache,
      DataCache dataCache,
      NetworkApi networkApi,
      JobQueueManager jobQueueManager) {
    return new UserDataStoreFactory(userCache, dataCache, networkApi, jobQueueManager);
  }
}
