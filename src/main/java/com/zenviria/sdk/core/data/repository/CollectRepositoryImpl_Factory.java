/*
 * Dagger factory that builds a CollectRepositoryImpl from a V2Api provider, asking the provider
 * again on each get call.
 */
package com.zenviria.sdk.core.data.repository;

import com.zenviria.sdk.common.data.network.api.V2Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectRepositoryImpl_Factory implements Factory<CollectRepositoryImpl> {
  private final Provider<V2Api> v2ApiProvider;

  public CollectRepositoryImpl_Factory(Provider<V2Api> v2ApiProvider) {
    this.v2ApiProvider = v2ApiProvider;
  }

  @Override
  public CollectRepositoryImpl get() {
    // Whether repositories share one V2Api depends on the provider's own scope.
    return new CollectRepositoryImpl(v2ApiProvider.get());
  }

  public static CollectRepositoryImpl_Factory create(Provider<V2Api> v2ApiProvider) {
    return new CollectRepositoryImpl_Factory(v2ApiProvider);
  }

  /**
   * Builds the repository from an already resolved V2Api, with no provider involved.
   */
  public static CollectRepositoryImpl newCollectRepositoryImpl(V2Api v2Api) {
    return new CollectRepositoryImpl(v2Api);
  }
}
