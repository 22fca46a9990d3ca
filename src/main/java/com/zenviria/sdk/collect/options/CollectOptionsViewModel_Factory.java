/*
 * Dagger factory for CollectOptionsViewModel, whose only dependency is a CollectRepository. get
 * resolves the provider on every call and hands the repository to newCollectOptionsViewModel, the
 * single constructor call site, so each get yields a new view model.
 */
package com.zenviria.sdk.collect.options;

import com.zenviria.sdk.common.domain.repository.CollectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectOptionsViewModel_Factory implements Factory<CollectOptionsViewModel> {
  private final Provider<CollectRepository> collectRepositoryProvider;

  public CollectOptionsViewModel_Factory(Provider<CollectRepository> collectRepositoryProvider) {
    this.collectRepositoryProvider = collectRepositoryProvider;
  }

  @Override
  public CollectOptionsViewModel get() {
    return newCollectOptionsViewModel(collectRepositoryProvider.get());
  }

  public static CollectOptionsViewModel_Factory create(
      Provider<CollectRepository> collectRepositoryProvider) {
    return new CollectOptionsViewModel_Factory(collectRepositoryProvider);
  }

  /**
   * Static helper that lets generated code build the view model from an already-resolved
   * repository, without going through a provider.
   */
  public static CollectOptionsViewModel newCollectOptionsViewModel(
      CollectRepository collectRepository) {
    return new CollectOptionsViewModel(collectRepository);
  }
}
