/*
 * Fills the view-model factory fields of a MapFragment whose view-model and shared view-model
 * types stay generic, so one injector class serves every VM and SVM pairing. The two providers are
 * kept until injectMembers runs, which asks each provider for a factory and hands it to the
 * matching base-class injector.
 */
package com.zenviria.sdk.map;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedViewModel;
import com.zenviria.sdk.map.viewModel.MapViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector<VM extends MapViewModel<SVM>, SVM extends SharedViewModel> implements MembersInjector<MapFragment<VM, SVM>> {
  private final Provider<VMFactory<VM>> viewModelFactoryProvider;

  private final Provider<VMFactory<SVM>> sharedViewModelFactoryProvider;

  public MapFragment_MembersInjector(Provider<VMFactory<VM>> viewModelFactoryProvider,
      Provider<VMFactory<SVM>> sharedViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
  }

  /**
   * Static entry point that fixes the type parameters from the providers passed in and returns a
   * new injector on each call.
   */
  public static <VM extends MapViewModel<SVM>, SVM extends SharedViewModel> MembersInjector<MapFragment<VM, SVM>> create(
      Provider<VMFactory<VM>> viewModelFactoryProvider,
      Provider<VMFactory<SVM>> sharedViewModelFactoryProvider) {
    return new MapFragment_MembersInjector<VM, SVM>(viewModelFactoryProvider, sharedViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MapFragment<VM, SVM> instance) {
    // The view-model factory is set before the shared one, and each provider is read once per
    // injected instance.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
  }
}
