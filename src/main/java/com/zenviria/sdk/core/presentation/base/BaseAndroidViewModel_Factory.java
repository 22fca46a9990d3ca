/*
 * Supplies BaseAndroidViewModel instances by reading the Application from its provider on each get
 * call and passing it to the constructor. The create method and the public constructor are two
 * equivalent ways to obtain the factory.
 */
package com.zenviria.sdk.core.presentation.base;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseAndroidViewModel_Factory implements Factory<BaseAndroidViewModel> {
  private final Provider<Application> applicationProvider;

  public BaseAndroidViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BaseAndroidViewModel get() {
    // Each call constructs a separate view model, so any single-instance behaviour has to come
    // from scoping outside this factory.
    return newBaseAndroidViewModel(applicationProvider.get());
  }

  public static BaseAndroidViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new BaseAndroidViewModel_Factory(applicationProvider);
  }

  public static BaseAndroidViewModel newBaseAndroidViewModel(Application application) {
    return new BaseAndroidViewModel(application);
  }
}
