/*
 * Builds SelfServiceDetailsViewModel objects, which take no constructor arguments, so the factory
 * needs no providers and one shared INSTANCE serves every caller.
 */
package com.zenviria.sdk.self_service.details;

import dagger.internal.Factory;

public final class SelfServiceDetailsViewModel_Factory implements Factory<SelfServiceDetailsViewModel> {
  private static final SelfServiceDetailsViewModel_Factory INSTANCE = new SelfServiceDetailsViewModel_Factory();

  @Override
  public SelfServiceDetailsViewModel get() {
    return new SelfServiceDetailsViewModel();
  }

  public static SelfServiceDetailsViewModel_Factory create() {
    return INSTANCE;
  }

  public static SelfServiceDetailsViewModel newSelfServiceDetailsViewModel() {
    return new SelfServiceDetailsViewModel();
  }
}
