/*
 * Fills both factory fields of a SharedVMFragment: the screen's own view model factory and a
 * factory for the shared view model of type SVM. injectMembers first sets the inherited
 * viewModelFactory through VMFragment_MembersInjector's static helper, then sets
 * sharedViewModelFactory, reading each provider once per call. The generic bounds tie the two
 * together, since VM must be a BaseSharedViewModel parameterized by the same SVM that the shared
 * factory builds.
 */
package com.zenviria.sdk.core.presentation.shared_vm;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedVMFragment_MembersInjector<VM extends BaseSharedViewModel<SVM>, SVM extends SharedViewModel> implements MembersInjector<SharedVMFragment<VM, SVM>> {
  private final Provider<VMFactory<VM>> viewModelFactoryProvider;

  private final Provider<VMFactory<SVM>> sharedViewModelFactoryProvider;

  public SharedVMFragment_MembersInjector(Provider<VMFactory<VM>> viewModelFactoryProvider,
      Provider<VMFactory<SVM>> sharedViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
  }

  public static <VM extends BaseSharedViewModel<SVM>, SVM extends SharedViewModel> MembersInjector<SharedVMFragment<VM, SVM>> create(
      Provider<VMFactory<VM>> viewModelFactoryProvider,
      Provider<VMFactory<SVM>> sharedViewModelFactoryProvider) {
    return new SharedVMFragment_MembersInjector<VM, SVM>(viewModelFactoryProvider, sharedViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SharedVMFragment<VM, SVM> instance) {
    // Reuses the parent injector's static setter instead of repeating the assignment, so both
    // fragment types write the inherited field the same way.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
  }

  public static <VM extends BaseSharedViewModel<SVM>, SVM extends SharedViewModel> void injectSharedViewModelFactory(
      SharedVMFragment<VM, SVM> instance, VMFactory<SVM> sharedViewModelFactory) {
    instance.sharedViewModelFactory = sharedViewModelFactory;
  }
}
