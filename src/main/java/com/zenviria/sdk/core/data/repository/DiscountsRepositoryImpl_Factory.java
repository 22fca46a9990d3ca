/*
 * Dagger factory that builds a DiscountsRepositoryImpl from two providers, one for the V2Api and
 * one for the DataCache. It resolves both again on every get call.
 */
package com.zenviria.sdk.core.data.repository;

import com.zenviria.sdk.common.cache.DataCache;
import com.zenviria.sdk.common.data.network.api.V2Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountsRepositoryImpl_Factory implements Factory<DiscountsRepositoryImpl> {
  private final Provider<V2Api> v2ApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public DiscountsRepositoryImpl_Factory(Provider<V2Api> v2ApiProvider,
      Provider<DataCache> dataCacheProvider) {
    this.v2ApiProvider = v2ApiProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public DiscountsRepositoryImpl get() {
    // The V2Api is taken first and the DataCache second, matching the constructor's parameter
    // order. Whether instances are shared across calls depends on each provider's scope.
    return new DiscountsRepositoryImpl(v2ApiProvider.get(), dataCacheProvider.get());
  }

  public static DiscountsRepositoryImpl_Factory create(Provider<V2Api> v2ApiProvider,
      Provider<DataCache> dataCacheProvider) {
    return new DiscountsRepositoryImpl_Factory(v2ApiProvider, dataCacheProvider);
  }

  /**
   * Builds the repository from an already resolved V2Api and DataCache, skipping both providers.
   */
  public static DiscountsRepositoryImpl newDiscountsRepositoryImpl(V2Api v2Api,
      DataCache dataCache) {
    return new DiscountsRepositoryImpl(v2Api, dataCache);
  }
}
