/*
 * Fills a CollectDetailsFragment's two view-model factories, one for its own
 * CollectDetailsViewModel and one for the SharedCollectViewModel, through the inherited-field
 * injectors. Unlike the checkout injector it sets no fragment-specific field, so injectMembers
 * only delegates. Each provider is read once per injectMembers call, and create and the
 * constructor just store the providers.
 */
package com.zenviria.sdk.collect.details;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectDetailsFragment_MembersInjector implements MembersInjector<CollectDetailsFragment> {
  private final Provider<VMFactory<CollectDetailsViewModel>> viewModelFactoryProvider;

  private final Provider<VMFactory<SharedCollectViewModel>> sharedViewModelFactoryProvider;

  public CollectDetailsFragment_MembersInjector(
      Provider<VMFactory<CollectDetailsViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedCollectViewModel>> sharedViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
  }

  public static MembersInjector<CollectDetailsFragment> create(
      Provider<VMFactory<CollectDetailsViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedCollectViewModel>> sharedViewModelFactoryProvider) {
    return new CollectDetailsFragment_MembersInjector(viewModelFactoryProvider, sharedViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CollectDetailsFragment instance) {
    // Sets the fragment's own view-model factory first, then the shared one; neither call uses the
    // other's result.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
  }
}
