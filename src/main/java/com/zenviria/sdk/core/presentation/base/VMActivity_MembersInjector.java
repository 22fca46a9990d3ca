/*
 * Fills the viewModelFactory field of a VMActivity, taking a VMFactory from the provider each time
 * injectMembers runs. The assignment lives in the static injectViewModelFactory so it can also be
 * called without a provider. It writes the field directly, so that field has to stay visible from
 * this package for the code to compile.
 */
package com.zenviria.sdk.core.presentation.base;

import androidx.lifecycle.ViewModel;

import com.zenviria.sdk.core.di.VMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VMActivity_MembersInjector<VM extends ViewModel> implements MembersInjector<VMActivity<VM>> {
  private final Provider<VMFactory<VM>> viewModelFactoryProvider;

  public VMActivity_MembersInjector(Provider<VMFactory<VM>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends ViewModel> MembersInjector<VMActivity<VM>> create(
      Provider<VMFactory<VM>> viewModelFactoryProvider) {
    return new VMActivity_MembersInjector<VM>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VMActivity<VM> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <VM extends ViewModel> void injectViewModelFactory(VMActivity<VM> instance,
      VMFactory<VM> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
