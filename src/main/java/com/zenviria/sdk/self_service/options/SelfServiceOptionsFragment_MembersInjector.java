/*
 * Fills the dependencies of a SelfServiceOptionsFragment from two providers: one for the options
 * view model factory and one for the shared self-service view model factory. injectMembers asks
 * each provider for a value and passes it to the static setter of the matching base-class
 * injector. Because the providers are queried on each injection, any reuse of a factory instance
 * depends on the providers' scoping.
 */
package com.zenviria.sdk.self_service.options;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfServiceOptionsFragment_MembersInjector implements MembersInjector<SelfServiceOptionsFragment> {
  private final Provider<VMFactory<SelfServiceOptionsViewModel>> viewModelFactoryProvider;

  private final Provider<VMFactory<SharedSelfServiceViewModel>> sharedViewModelFactoryProvider;

  public SelfServiceOptionsFragment_MembersInjector(
      Provider<VMFactory<SelfServiceOptionsViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedSelfServiceViewModel>> sharedViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
  }

  public static MembersInjector<SelfServiceOptionsFragment> create(
      Provider<VMFactory<SelfServiceOptionsViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedSelfServiceViewModel>> sharedViewModelFactoryProvider) {
    return new SelfServiceOptionsFragment_MembersInjector(viewModelFactoryProvider, sharedViewModelFactoryProvider);}

  @Override
  public void injectMembers(SelfServiceOptionsFragment instance) {
    // The options view model factory is set before the shared one, each through its base-class
    // injector rather than by assigning a field here.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
  }
}
