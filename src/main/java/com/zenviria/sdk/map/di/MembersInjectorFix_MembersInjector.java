/*
 * Injects a MembersInjectorFix with a map view-model factory, a shared view-model factory and a
 * DummyInjectableField. The factory types are fixed to MapViewModel<SharedViewModel> and
 * SharedViewModel. injectMembers pulls one value from each provider and passes the two factories
 * to the base-class injectors before it sets the dummy field directly.
 */
package com.zenviria.sdk.map.di;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedViewModel;
import com.zenviria.sdk.map.viewModel.MapViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembersInjectorFix_MembersInjector implements MembersInjector<MembersInjectorFix> {
  /**
   * The type arguments are concrete here, unlike the generic map fragment injector, so this
   * injector serves a single view-model pairing.
   */
  private final Provider<VMFactory<MapViewModel<SharedViewModel>>> viewModelFactoryProvider;

  private final Provider<VMFactory<SharedViewModel>> sharedViewModelFactoryProvider;

  private final Provider<DummyInjectableField> dummyProvider;

  public MembersInjectorFix_MembersInjector(
      Provider<VMFactory<MapViewModel<SharedViewModel>>> viewModelFactoryProvider,
      Provider<VMFactory<SharedViewModel>> sharedViewModelFactoryProvider,
      Provider<DummyInjectableField> dummyProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
    this.dummyProvider = dummyProvider;
  }

  public static MembersInjector<MembersInjectorFix> create(
      Provider<VMFactory<MapViewModel<SharedViewModel>>> viewModelFactoryProvider,
      Provider<VMFactory<SharedViewModel>> sharedViewModelFactoryProvider,
      Provider<DummyInjectableField> dummyProvider) {
    return new MembersInjectorFix_MembersInjector(viewModelFactoryProvider, sharedViewModelFactoryProvider, dummyProvider);
  }

  @Override
  public void injectMembers(MembersInjectorFix instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
    // The dummy field is set last, after both factories are in place.
    injectDummy(instance, dummyProvider.get());
  }

  /**
   * Writes straight to the field, so the field must be visible from this package, and any value,
   * null included, is stored as given.
   */
  public static void injectDummy(MembersInjectorFix instance, DummyInjectableField dummy) {
    instance.dummy = dummy;
  }
}
