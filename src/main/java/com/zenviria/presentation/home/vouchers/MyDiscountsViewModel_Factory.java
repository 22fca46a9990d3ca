/*
 * Dagger factory that builds MyDiscountsViewModel from a DiscountsRepository provider. Each get()
 * asks the provider for a repository and passes it to newMyDiscountsViewModel, and the factory
 * keeps no built instance. create() is the static way to obtain a factory for a given provider.
 */
package com.zenviria.presentation.home.vouchers;

import com.zenviria.sdk.common.domain.repository.DiscountsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MyDiscountsViewModel. Each get() call builds a new view model with the
 * repository its provider gives.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDiscountsViewModel_Factory implements Factory<MyDiscountsViewModel> {
  private final Provider<DiscountsRepository> discountsRepositoryProvider;

  public MyDiscountsViewModel_Factory(Provider<DiscountsRepository> discountsRepositoryProvider) {
    this.discountsRepositoryProvider = discountsRepositoryProvider;
  }

  @Override
  public MyDiscountsViewModel get() {
    return newMyDiscountsViewModel(discountsRepositoryProvider.get());
  }

  public static MyDiscountsViewModel_Factory create(
      Provider<DiscountsRepository> discountsRepositoryProvider) {
    return new MyDiscountsViewModel_Factory(discountsRepositoryProvider);
  }

  public static MyDiscountsViewModel newMyDiscountsViewModel(DiscountsRepository discountsRepository) {
    return new MyDiscountsViewModel(discountsRepository);
  }
}
