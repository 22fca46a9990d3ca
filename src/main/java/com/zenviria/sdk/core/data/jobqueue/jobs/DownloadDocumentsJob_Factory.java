/*
 * Dagger Factory for DownloadDocumentsJob: get() builds a new job from a fresh NetworkApi and
 * UserCache taken from the providers on each call. create() wraps the providers, and
 * newDownloadDocumentsJob builds a job from given instances.
 */
package com.zenviria.sdk.core.data.jobqueue.jobs;

import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.NetworkApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadDocumentsJob_Factory implements Factory<DownloadDocumentsJob> {
  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<UserCache> userCacheProvider;

  public DownloadDocumentsJob_Factory(Provider<NetworkApi> networkApiProvider,
      Provider<UserCache> userCacheProvider) {
    this.networkApiProvider = networkApiProvider;
    this.userCacheProvider = userCacheProvider;
  }

  @Override
  public DownloadDocumentsJob get() {
    // Arguments follow the constructor's order, network first and then cache; swapping the
    // providers would not compile because their types differ.
    return new DownloadDocumentsJob(networkApiProvider.get(), userCacheProvider.get());
  }

  public static DownloadDocumentsJob_Factory create(Provider<NetworkApi> networkApiProvider,
      Provider<UserCache> userCacheProvider) {
    return new DownloadDocumentsJob_Factory(networkApiProvider, userCacheProvider);
  }

  public static DownloadDocumentsJob newDownloadDocumentsJob(NetworkApi networkApi,
      UserCache userCache) {
    return new DownloadDocumentsJob(networkApi, userCache);
  }
}
