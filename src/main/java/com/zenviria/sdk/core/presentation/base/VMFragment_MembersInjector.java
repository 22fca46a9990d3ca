/*
 * Fills the viewModelFactory field of a VMFragment, reading one VMFactory from the provider per
 * injectMembers call. The type bound here is BaseViewModel, which is narrower than the ViewModel
 * bound used for activities. The static injectViewModelFactory is also called by
 * SharedVMFragment_MembersInjector to set the same inherited field.
 */
package com.zenviria.sdk.core.presentation.base;

import com.zenviria.sdk.core.di.VMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VMFragment_MembersInjector<VM extends BaseViewModel> implements MembersInjector<VMFragment<VM>> {
  private final Provider<VMFactory<VM>> viewModelFactoryProvider;

  public VMFragment_MembersInjector(Provider<VMFactory<VM>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends BaseViewModel> MembersInjector<VMFragment<VM>> create(
      Provider<VMFactory<VM>> viewModelFactoryProvider) {
    return new VMFragment_MembersInjector<VM>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VMFragment<VM> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <VM extends BaseViewModel> void injectViewModelFactory(VMFragment<VM> instance,
      VMFactory<VM> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
