package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.data.network.api.MapApi;
import com.zenviria.sdk.common.domain.repository.MapRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class is a factory for creating instances of {@link MapRepository}.
 *
 * <p>The {@code DataSourceModule_ProvideMapRepositoryFactory} class implements
 * the {@link Factory} interface and is responsible for providing the
 * {@link MapRepository} instance by utilizing the provided {@link MapApi}.</p>
 *
 */
public final class DataSourceModule_ProvideMapRepositoryFactory implements Factory<MapRepository> {
  private final Provider<MapApi> mapApiProvider;

  public DataSourceModule_ProvideMapRepositoryFactory(Provider<MapApi> mapApiProvider) {
    this.mapApiProvider = mapApiProvider;
  }

  /**
   * Each call resolves the map API again and asks the module for a repository.
   */
  @Override
  public MapRepository get() {
    return proxyProvideMapRepository(mapApiProvider.get());
  }

  public static DataSourceModule_ProvideMapRepositoryFactory create(
      Provider<MapApi> mapApiProvider) {
    return new DataSourceModule_ProvideMapRepositoryFactory(mapApiProvider);
  }

  public static MapRepository proxyProvideMapRepository(MapApi mapApi) {
    // A null repository from the module method fails here instead of reaching the caller.
    return Preconditions.checkNotNull(DataSourceModule.provideMapRepository(mapApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
