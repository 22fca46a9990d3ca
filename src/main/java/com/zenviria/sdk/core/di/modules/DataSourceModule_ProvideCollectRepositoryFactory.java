/*
 * Dagger factory for the collect repository: each get call pulls V2Api from its provider and
 * passes it to DataSourceModule.provideCollectRepository, failing on a null result.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.data.network.api.V2Api;
import com.zenviria.sdk.common.domain.repository.CollectRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideCollectRepositoryFactory
    implements Factory<CollectRepository> {
  private final Provider<V2Api> v2ApiProvider;

  public DataSourceModule_ProvideCollectRepositoryFactory(Provider<V2Api> v2ApiProvider) {
    this.v2ApiProvider = v2ApiProvider;
  }

  @Override
  public CollectRepository get() {
    return proxyProvideCollectRepository(v2ApiProvider.get());
  }

  public static DataSourceModule_ProvideCollectRepositoryFactory create(
      Provider<V2Api> v2ApiProvider) {
    return new DataSourceModule_ProvideCollectRepositoryFactory(v2ApiProvider);
  }

  /**
   * Can be used without providers; checkNotNull throws with the message if the module method ever
   * returns null.
   */
  public static CollectRepository proxyProvideCollectRepository(V2Api collectApi) {
    return Preconditions.checkNotNull(
        DataSourceModule.provideCollectRepository(collectApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
