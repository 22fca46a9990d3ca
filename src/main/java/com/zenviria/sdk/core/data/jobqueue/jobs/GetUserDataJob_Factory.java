/*
 * Dagger Factory for GetUserDataJob: get() asks both providers for instances on each call and
 * builds a new job. create() wraps the providers, and newGetUserDataJob builds a job from given
 * instances without any providers.
 */
package com.zenviria.sdk.core.data.jobqueue.jobs;

import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.NetworkApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserDataJob_Factory implements Factory<GetUserDataJob> {
  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<UserCache> userCacheProvider;

  public GetUserDataJob_Factory(Provider<NetworkApi> networkApiProvider,
      Provider<UserCache> userCacheProvider) {
    this.networkApiProvider = networkApiProvider;
    this.userCacheProvider = userCacheProvider;
  }

  @Override
  public GetUserDataJob get() {
    // Provider order matches the constructor: network first, then cache.
    return new GetUserDataJob(networkApiProvider.get(), userCacheProvider.get());
  }

  public static GetUserDataJob_Factory create(Provider<NetworkApi> networkApiProvider,
      Provider<UserCache> userCacheProvider) {
    return new GetUserDataJob_Factory(networkApiProvider, userCacheProvider);
  }

  public static GetUserDataJob newGetUserDataJob(NetworkApi networkApi, UserCache userCache) {
    return new GetUserDataJob(networkApi, userCache);
  }
}
