/*
 * Supplies BaseViewModel instances that need no dependencies. The create method always returns the
 * one static factory, while each get call builds a new view model.
 */
package com.zenviria.sdk.core.presentation.base;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private static final BaseViewModel_Factory INSTANCE = new BaseViewModel_Factory();

  @Override
  public BaseViewModel get() {
    return newBaseViewModel();
  }

  public static BaseViewModel_Factory create() {
    return INSTANCE;
  }

  public static BaseViewModel newBaseViewModel() {
    return new BaseViewModel();
  }
}
