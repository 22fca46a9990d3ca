/*
 * Fills the dependencies of a SelfServiceMapFragment from two providers: one for the fragment's
 * own view model factory and one for the shared self-service view model factory. On injectMembers
 * it asks each provider for a value and hands it to the static setter of the matching base-class
 * injector. Each injection calls the providers again, so whether fragments share one factory
 * instance depends on how those providers are scoped.
 */
package com.zenviria.sdk.self_service.map;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfServiceMapFragment_MembersInjector implements MembersInjector<SelfServiceMapFragment> {
  private final Provider<VMFactory<SelfServiceMapViewModel>> viewModelFactoryProvider;

  private final Provider<VMFactory<SharedSelfServiceViewModel>> sharedViewModelFactoryProvider;

  public SelfServiceMapFragment_MembersInjector(
      Provider<VMFactory<SelfServiceMapViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedSelfServiceViewModel>> sharedViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
  }

  public static MembersInjector<SelfServiceMapFragment> create(
      Provider<VMFactory<SelfServiceMapViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedSelfServiceViewModel>> sharedViewModelFactoryProvider) {
    return new SelfServiceMapFragment_MembersInjector(viewModelFactoryProvider, sharedViewModelFactoryProvider);}

  @Override
  public void injectMembers(SelfServiceMapFragment instance) {
    // The fragment's own view model factory is set first and the shared one second. Both go
    // through the base-class injectors, so this class holds no setting logic of its own.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
  }
}
