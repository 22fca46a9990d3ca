/*
 * Creates SelfServiceStatusViewModel instances for dependency injection. Each get reads an
 * Application from the provider and passes it to the constructor through
 * newSelfServiceStatusViewModel, so every call yields a new view model. create wraps a provider,
 * while the static method builds a view model directly from an Application.
 */
package com.zenviria.sdk.self_service.status;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfServiceStatusViewModel_Factory implements Factory<SelfServiceStatusViewModel> {
  private final Provider<Application> contextProvider;

  public SelfServiceStatusViewModel_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelfServiceStatusViewModel get() {
    return newSelfServiceStatusViewModel(contextProvider.get());}

  public static SelfServiceStatusViewModel_Factory create(
      Provider<Application> contextProvider) {
    return new SelfServiceStatusViewModel_Factory(contextProvider);}

  public static SelfServiceStatusViewModel newSelfServiceStatusViewModel(Application context) {
    return new SelfServiceStatusViewModel(context);}
}
