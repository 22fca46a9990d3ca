package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.cache.DataCache;
import com.zenviria.sdk.common.data.network.api.V2Api;
import com.zenviria.sdk.common.domain.repository.DiscountsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for creating instances of {@link DiscountsRepository} from the {@link DataSourceModule}.
 *
 * <p>This class implements the {@link Factory} interface, which is used by Dagger for dependency injection.</p>
 *
 * <p>The factory retrieves an instance of {@link DiscountsRepository} by providing the necessary
 * dependencies, which are obtained from the following providers:</p>
 * <ul>
 *     <li>{@link V2Api}: Provides access to version 2 of the API.</li>
 *     <li>{@link DataCache}: Provides access to local data caching.</li>
 * </ul>
 *
 */
public final class DataSourceModule_ProvideDiscountsRepositoryFactory implements Factory<DiscountsRepository> {
  private final Provider<V2Api> v2ApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public DataSourceModule_ProvideDiscountsRepositoryFactory(Provider<V2Api> v2ApiProvider,
      Provider<DataCache> dataCacheProvider) {
    this.v2ApiProvider = v2ApiProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  /**
   * Each call asks both providers again, so whether the repository and its inputs are shared or
   * rebuilt depends on how those providers are scoped, not on this factory.
   */
  @Override
  public DiscountsRepository get() {
    // Providers are read in parameter order, the V2 API first and then the data cache.
    return proxyProvideDiscountsRepository(v2ApiProvider.get(), dataCacheProvider.get());
  }

  public static DataSourceModule_ProvideDiscountsRepositoryFactory create(
      Provider<V2Api> v2ApiProvider, Provider<DataCache> dataCacheProvider) {
    return new DataSourceModule_ProvideDiscountsRepositoryFactory(v2ApiProvider, dataCacheProvider);
  }

  public static DiscountsRepository proxyProvideDiscountsRepository(V2Api v2Api,
      DataCache dataCache) {
    // A null result from the module method fails here with this message instead of being handed on
    // to the caller.
    return Preconditions.checkNotNull(DataSourceModule.provideDiscountsRepository(v2Api, dataCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
