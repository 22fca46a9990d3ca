/*
 * Injects a SelfServiceDetailsFragment with a factory for its details view model and a factory for
 * the shared self-service view model, the same shared type the checkout fragment receives. The
 * injector holds only providers. injectMembers reads each provider once and passes the results to
 * the base-class injectors, so no field declared on the fragment itself is set here.
 */
package com.zenviria.sdk.self_service.details;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfServiceDetailsFragment_MembersInjector implements MembersInjector<SelfServiceDetailsFragment> {
  private final Provider<VMFactory<SelfServiceDetailsViewModel>> viewModelFactoryProvider;

  private final Provider<VMFactory<SharedSelfServiceViewModel>> sharedViewModelFactoryProvider;

  public SelfServiceDetailsFragment_MembersInjector(
      Provider<VMFactory<SelfServiceDetailsViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedSelfServiceViewModel>> sharedViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
  }

  /**
   * Returns a new injector on each call over the given providers.
   */
  public static MembersInjector<SelfServiceDetailsFragment> create(
      Provider<VMFactory<SelfServiceDetailsViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedSelfServiceViewModel>> sharedViewModelFactoryProvider) {
    return new SelfServiceDetailsFragment_MembersInjector(viewModelFactoryProvider, sharedViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelfServiceDetailsFragment instance) {
    // The view-model factory goes in before the shared one.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
  }
}
