/*
 * Dagger factory that builds a MapRepositoryImpl from a MapApi provider, resolving that provider
 * on each get call.
 */
package com.zenviria.sdk.core.data.repository;

import com.zenviria.sdk.common.data.network.api.MapApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapRepositoryImpl_Factory implements Factory<MapRepositoryImpl> {
  private final Provider<MapApi> mapApiProvider;

  public MapRepositoryImpl_Factory(Provider<MapApi> mapApiProvider) {
    this.mapApiProvider = mapApiProvider;
  }

  @Override
  public MapRepositoryImpl get() {
    // Whether repositories share one MapApi depends on the provider's scope.
    return new MapRepositoryImpl(mapApiProvider.get());
  }

  public static MapRepositoryImpl_Factory create(Provider<MapApi> mapApiProvider) {
    return new MapRepositoryImpl_Factory(mapApiProvider);
  }

  /**
   * Builds the repository from an already resolved MapApi, with no provider involved.
   */
  public static MapRepositoryImpl newMapRepositoryImpl(MapApi mapApi) {
    return new MapRepositoryImpl(mapApi);
  }
}
