/*
 * Builds VMFactory instances whose view model is obtained lazily from the given provider.
 */
package com.zenviria.sdk.core.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VMFactory_Factory<VM> implements Factory<VMFactory<VM>> {
  private final Provider<VM> viewModelProvider;

  public VMFactory_Factory(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public VMFactory<VM> get() {
    // DoubleCheck.lazy creates the view model on first use and reuses it within that VMFactory.
    // Each get call makes a new wrapper, so separate VMFactory instances do not share one view
    // model.
    return new VMFactory<VM>(DoubleCheck.lazy(viewModelProvider));
  }

  public static <VM> VMFactory_Factory<VM> create(Provider<VM> viewModelProvider) {
    return new VMFactory_Factory<VM>(viewModelProvider);
  }

  public static <VM> VMFactory<VM> newVMFactory(Lazy<VM> viewModelProvider) {
    return new VMFactory<VM>(viewModelProvider);
  }
}
