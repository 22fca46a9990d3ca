/*
 * Creates SelfServiceMapViewModel instances for dependency injection. get pulls an Application and
 * a MapRepository from the two providers on every call and passes them to the constructor through
 * newSelfServiceMapViewModel, so each get returns a new view model. create wraps the providers
 * into a factory, while the static new method lets a caller that already holds both dependencies
 * build a view model directly.
 */
package com.zenviria.sdk.self_service.map;

import android.app.Application;

import com.zenviria.sdk.common.domain.repository.MapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfServiceMapViewModel_Factory implements Factory<SelfServiceMapViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MapRepository> mapRepositoryProvider;

  public SelfServiceMapViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MapRepository> mapRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public SelfServiceMapViewModel get() {
    return newSelfServiceMapViewModel(applicationProvider.get(), mapRepositoryProvider.get());}

  public static SelfServiceMapViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MapRepository> mapRepositoryProvider) {
    return new SelfServiceMapViewModel_Factory(applicationProvider, mapRepositoryProvider);}

  public static SelfServiceMapViewModel newSelfServiceMapViewModel(Application application,
      MapRepository mapRepository) {
    return new SelfServiceMapViewModel(application, mapRepository);}
}
