/*
 * Supplies SharedCollectViewModel instances, which need no dependencies. The create method always
 * returns the one static factory, while each get or newSharedCollectViewModel call constructs a
 * separate view model.
 */
package com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedCollectViewModel_Factory implements Factory<SharedCollectViewModel> {
  private static final SharedCollectViewModel_Factory INSTANCE = new SharedCollectViewModel_Factory();

  @Override
  public SharedCollectViewModel get() {
    return newSharedCollectViewModel();
  }

  public static SharedCollectViewModel_Factory create() {
    return INSTANCE;
  }

  public static SharedCollectViewModel newSharedCollectViewModel() {
    return new SharedCollectViewModel();
  }
}
