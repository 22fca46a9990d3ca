/*
 * Assembles the UserRepository binding from five dependencies: two network APIs, the data cache,
 * the file manager and a UserDataStoreFactory. get() resolves each from its stored provider and
 * passes them to DataSourceModule.provideUserRepository through a static proxy that throws on a
 * null result.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.cache.DataCache;
import com.zenviria.sdk.common.data.network.api.PrinttAppApi;
import com.zenviria.sdk.common.data.network.api.V2Api;
import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.files.FileManager;
import com.zenviria.sdk.core.data.repository.datasource.UserDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for creating instances of {@link UserRepository}.
 *
 * <p>This class implements the {@link Factory} interface for dependency injection
 * using various APIs and caches related to user management.</p>
 *
 */
public final class DataSourceModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<PrinttAppApi> printtAppApiProvider;

  private final Provider<V2Api> v2ApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * Like the other fields, this is kept as a provider, so the UserDataStoreFactory is resolved
   * only when get() runs.
   */
  private final Provider<UserDataStoreFactory> userDataStoreFactoryProvider;

  /**
   * create(), this constructor, get() and the proxy all take the dependencies in the order
   * PrinttAppApi, V2Api, DataCache, FileManager, UserDataStoreFactory; keeping these lists aligned
   * keeps the wiring matching the parameter order of DataSourceModule.provideUserRepository.
   */
  public DataSourceModule_ProvideUserRepositoryFactory(Provider<PrinttAppApi> printtAppApiProvider,
      Provider<V2Api> v2ApiProvider, Provider<DataCache> dataCacheProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<UserDataStoreFactory> userDataStoreFactoryProvider) {
    this.printtAppApiProvider = printtAppApiProvider;
    this.v2ApiProvider = v2ApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.userDataStoreFactoryProvider = userDataStoreFactoryProvider;
  }

  @Override
  public UserRepository get() {
    // Providers are queried left to right on every call; if one throws, the later ones are not
    // resolved and no repository is built.
    return proxyProvideUserRepository(printtAppApiProvider.get(), v2ApiProvider.get(), dataCacheProvider.get(), fileManagerProvider.get(), userDataStoreFactoryProvider.get());
  }

  public static DataSourceModule_ProvideUserRepositoryFactory create(
      Provider<PrinttAppApi> printtAppApiProvider, Provider<V2Api> v2ApiProvider,
      Provider<DataCache> dataCacheProvider, Provider<FileManager> fileManagerProvider,
      Provider<UserDataStoreFactory> userDataStoreFactoryProvider) {
    return new DataSourceModule_ProvideUserRepositoryFactory(printtAppApiProvider, v2ApiProvider, dataCacheProvider, fileManagerProvider, userDataStoreFactoryProvider);
  }

  /**
   * Lets callers that already hold the five objects build the repository without providers; a null
   * from the module method surfaces here as a NullPointerException.
   */
  public static UserRepository proxyProvideUserRepository(PrinttAppApi printtAppApi, V2Api v2Api,
      DataCache dataCache, FileManager fileManager,
      UserDataStoreFactory userDataStoreFactory) {
    return Preconditions.checkNotNull(DataSourceModule.provideUserRepository(printtAppApi, v2Api, dataCache, fileManager, userDataStoreFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
