/*
 * Creates a CollectDetailsViewModel, which needs no dependencies. create always returns the same
 * stateless factory instance, while get and newCollectDetailsViewModel build a new view model on
 * every call.
 */
package com.zenviria.sdk.collect.details;

import dagger.internal.Factory;

public final class CollectDetailsViewModel_Factory implements Factory<CollectDetailsViewModel> {
  private static final CollectDetailsViewModel_Factory INSTANCE = new CollectDetailsViewModel_Factory();

  @Override
  public CollectDetailsViewModel get() {
    return newCollectDetailsViewModel();
  }

  public static CollectDetailsViewModel_Factory create() {
    return INSTANCE;
  }

  public static CollectDetailsViewModel newCollectDetailsViewModel() {
    return new CollectDetailsViewModel();
  }
}
