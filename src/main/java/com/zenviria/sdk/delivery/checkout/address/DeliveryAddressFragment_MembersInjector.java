/*
 * Fills a DeliveryAddressFragment's two injected fields with view model factories: one for its own
 * DeliveryAddressViewModel and one for the SharedDeliveryViewModel. The two Providers are stored
 * at construction. Each injectMembers call asks both providers for a factory and passes it to the
 * static setters that the fragment's base classes expose.
 */
package com.zenviria.sdk.delivery.checkout.address;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryAddressFragment_MembersInjector implements MembersInjector<DeliveryAddressFragment> {
  private final Provider<VMFactory<DeliveryAddressViewModel>> viewModelFactoryProvider;

  private final Provider<VMFactory<SharedDeliveryViewModel>> sharedViewModelFactoryProvider;

  public DeliveryAddressFragment_MembersInjector(
      Provider<VMFactory<DeliveryAddressViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedDeliveryViewModel>> sharedViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
  }

  public static MembersInjector<DeliveryAddressFragment> create(
      Provider<VMFactory<DeliveryAddressViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedDeliveryViewModel>> sharedViewModelFactoryProvider) {
    return new DeliveryAddressFragment_MembersInjector(viewModelFactoryProvider, sharedViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeliveryAddressFragment instance) {
    // The fragment's own factory is set first and the shared one second. Both providers are
    // queried again on every injection, so whether two fragments get the same factory depends on
    // the providers passed in.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
  }
}
