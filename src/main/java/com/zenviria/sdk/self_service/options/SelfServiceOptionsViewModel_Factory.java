/*
 * Creates SelfServiceOptionsViewModel instances for dependency injection. Each get reads a
 * SelfServiceRepository from the provider and passes it to the constructor through
 * newSelfServiceOptionsViewModel, giving a new view model per call. create builds the factory from
 * a provider, and the static new method serves callers that already hold a repository.
 */
package com.zenviria.sdk.self_service.options;

import com.zenviria.sdk.common.domain.repository.SelfServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfServiceOptionsViewModel_Factory implements Factory<SelfServiceOptionsViewModel> {
  private final Provider<SelfServiceRepository> selfServiceRepositoryProvider;

  public SelfServiceOptionsViewModel_Factory(
      Provider<SelfServiceRepository> selfServiceRepositoryProvider) {
    this.selfServiceRepositoryProvider = selfServiceRepositoryProvider;
  }

  @Override
  public SelfServiceOptionsViewModel get() {
    return newSelfServiceOptionsViewModel(selfServiceRepositoryProvider.get());}

  public static SelfServiceOptionsViewModel_Factory create(
      Provider<SelfServiceRepository> selfServiceRepositoryProvider) {
    return new SelfServiceOptionsViewModel_Factory(selfServiceRepositoryProvider);}

  public static SelfServiceOptionsViewModel newSelfServiceOptionsViewModel(
      SelfServiceRepository selfServiceRepository) {
    return new SelfServiceOptionsViewModel(selfServiceRepository);}
}
