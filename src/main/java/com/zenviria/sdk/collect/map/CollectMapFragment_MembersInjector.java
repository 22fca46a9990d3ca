/*
 * Dagger member injector that gives a CollectMapFragment two view-model factories: one for its own
 * CollectMapViewModel and one for the SharedCollectViewModel. It holds a provider for each. On
 * every call, injectMembers pulls a value from each provider and hands them to the VMFragment and
 * SharedVMFragment injectors.
 */
package com.zenviria.sdk.collect.map;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectMapFragment_MembersInjector implements MembersInjector<CollectMapFragment> {
  private final Provider<VMFactory<CollectMapViewModel>> viewModelFactoryProvider;

  private final Provider<VMFactory<SharedCollectViewModel>> sharedViewModelFactoryProvider;

  public CollectMapFragment_MembersInjector(
      Provider<VMFactory<CollectMapViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedCollectViewModel>> sharedViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
  }

  /**
   * This static entry point is what generated component code calls, and it does no more than
   * forward both providers to the constructor.
   */
  public static MembersInjector<CollectMapFragment> create(
      Provider<VMFactory<CollectMapViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedCollectViewModel>> sharedViewModelFactoryProvider) {
    return new CollectMapFragment_MembersInjector(viewModelFactoryProvider, sharedViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CollectMapFragment instance) {
    // Both providers are resolved at injection time, not when this injector is built, so each
    // injection sees whatever the providers return at that moment.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
  }
}
