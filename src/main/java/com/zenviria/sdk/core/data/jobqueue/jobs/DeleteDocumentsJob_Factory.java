/*
 * Dagger Factory for DeleteDocumentsJob: get() pulls a UserCache and a NetworkApi from the
 * providers on every call and builds a new job. create() wraps the providers, and
 * newDeleteDocumentsJob builds a job directly from given instances.
 */
package com.zenviria.sdk.core.data.jobqueue.jobs;

import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.NetworkApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteDocumentsJob_Factory implements Factory<DeleteDocumentsJob> {
  private final Provider<UserCache> userCacheProvider;

  private final Provider<NetworkApi> networkApiProvider;

  public DeleteDocumentsJob_Factory(Provider<UserCache> userCacheProvider, Provider<NetworkApi> networkApiProvider) {
    this.userCacheProvider = userCacheProvider;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public DeleteDocumentsJob get() {
    // Arguments follow the constructor's order, cache first and then network, which is the reverse
    // of the download and user job factories.
    return new DeleteDocumentsJob(userCacheProvider.get(), networkApiProvider.get());
  }

  public static DeleteDocumentsJob_Factory create(Provider<UserCache> userCacheProvider,
      Provider<NetworkApi> networkApiProvider) {
    return new DeleteDocumentsJob_Factory(userCacheProvider, networkApiProvider);
  }

  public static DeleteDocumentsJob newDeleteDocumentsJob(UserCache userCache,
      NetworkApi networkApi) {
    return new DeleteDocumentsJob(userCache, networkApi);
  }
}
