/*
 * Fills a DeliveryOptionsFragment's injected members from two providers: one for its own
 * view-model factory and one for the shared delivery view-model factory. Each injectMembers call
 * pulls a fresh value from each provider and hands it to the matching base-class injector. The
 * fragment must therefore be injected before it asks either factory for a view model.
 */
package com.zenviria.sdk.delivery.options;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryOptionsFragment_MembersInjector implements MembersInjector<DeliveryOptionsFragment> {
  private final Provider<VMFactory<DeliveryOptionsViewModel>> viewModelFactoryProvider;

  private final Provider<VMFactory<SharedDeliveryViewModel>> sharedViewModelFactoryProvider;

  public DeliveryOptionsFragment_MembersInjector(
      Provider<VMFactory<DeliveryOptionsViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedDeliveryViewModel>> sharedViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
  }

  /**
   * Stores the providers unchanged and resolves nothing until injectMembers runs, so creating the
   * injector has no cost and cannot fail on a provider.
   */
  public static MembersInjector<DeliveryOptionsFragment> create(
      Provider<VMFactory<DeliveryOptionsViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedDeliveryViewModel>> sharedViewModelFactoryProvider) {
    return new DeliveryOptionsFragment_MembersInjector(viewModelFactoryProvider, sharedViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeliveryOptionsFragment instance) {
    // Both calls write into the fragment itself, and an exception from either provider's get
    // surfaces here, at injection time.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
  }
}
