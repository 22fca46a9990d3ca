/*
 * Dagger member injector for CollectOptionsFragment that sets two view-model factories: one for
 * CollectOptionsViewModel and one for SharedCollectViewModel, the same shared type the map screen
 * receives. injectMembers reads each provider once per call and routes the values through the
 * VMFragment and SharedVMFragment injectors.
 */
package com.zenviria.sdk.collect.options;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectOptionsFragment_MembersInjector implements MembersInjector<CollectOptionsFragment> {
  private final Provider<VMFactory<CollectOptionsViewModel>> viewModelFactoryProvider;

  private final Provider<VMFactory<SharedCollectViewModel>> sharedViewModelFactoryProvider;

  public CollectOptionsFragment_MembersInjector(
      Provider<VMFactory<CollectOptionsViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedCollectViewModel>> sharedViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
  }

  /**
   * The static factory that generated component code calls; it only forwards both providers to the
   * constructor.
   */
  public static MembersInjector<CollectOptionsFragment> create(
      Provider<VMFactory<CollectOptionsViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedCollectViewModel>> sharedViewModelFactoryProvider) {
    return new CollectOptionsFragment_MembersInjector(viewModelFactoryProvider, sharedViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CollectOptionsFragment instance) {
    // The screen's own factory is fetched and injected before the shared one. Each provider is
    // resolved here at injection time rather than when the injector is created.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
  }
}
