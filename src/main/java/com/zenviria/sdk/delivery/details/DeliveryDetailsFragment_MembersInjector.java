/*
 * Sets the view model factory and the shared delivery view model factory on a
 * DeliveryDetailsFragment. The constructor or create stores two Providers. Later, injectMembers
 * asks each provider for its factory and hands it to the setters the fragment's base classes
 * expose, so the fragment needs no knowledge of how the factories are built.
 */
package com.zenviria.sdk.delivery.details;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryDetailsFragment_MembersInjector implements MembersInjector<DeliveryDetailsFragment> {
  private final Provider<VMFactory<DeliveryDetailsViewModel>> viewModelFactoryProvider;

  private final Provider<VMFactory<SharedDeliveryViewModel>> sharedViewModelFactoryProvider;

  public DeliveryDetailsFragment_MembersInjector(
      Provider<VMFactory<DeliveryDetailsViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedDeliveryViewModel>> sharedViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
  }

  public static MembersInjector<DeliveryDetailsFragment> create(
      Provider<VMFactory<DeliveryDetailsViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedDeliveryViewModel>> sharedViewModelFactoryProvider) {
    return new DeliveryDetailsFragment_MembersInjector(viewModelFactoryProvider, sharedViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeliveryDetailsFragment instance) {
    // Each injection pulls from both providers at that moment, own factory first and shared
    // second. This method checks neither value for null itself.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
  }
}
