/*
 * Supplies SharedSelfServiceViewModel instances, which have no dependencies to resolve. The create
 * method hands out the one static factory, and each get call builds a new view model through
 * newSharedSelfServiceViewModel.
 */
package com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedSelfServiceViewModel_Factory implements Factory<SharedSelfServiceViewModel> {
  private static final SharedSelfServiceViewModel_Factory INSTANCE = new SharedSelfServiceViewModel_Factory();

  @Override
  public SharedSelfServiceViewModel get() {
    return newSharedSelfServiceViewModel();
  }

  public static SharedSelfServiceViewModel_Factory create() {
    return INSTANCE;
  }

  public static SharedSelfServiceViewModel newSharedSelfServiceViewModel() {
    return new SharedSelfServiceViewModel();
  }
}
