/*
 * Fills the single dependency of a SelfServiceStatusFragment: injectMembers takes the view model
 * factory from its one provider and passes it to the base-class injector's setter. No shared view
 * model factory is involved, unlike the map and options injectors.
 */
package com.zenviria.sdk.self_service.status;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfServiceStatusFragment_MembersInjector implements MembersInjector<SelfServiceStatusFragment> {
  private final Provider<VMFactory<SelfServiceStatusViewModel>> viewModelFactoryProvider;

  public SelfServiceStatusFragment_MembersInjector(
      Provider<VMFactory<SelfServiceStatusViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelfServiceStatusFragment> create(
      Provider<VMFactory<SelfServiceStatusViewModel>> viewModelFactoryProvider) {
    return new SelfServiceStatusFragment_MembersInjector(viewModelFactoryProvider);}

  @Override
  public void injectMembers(SelfServiceStatusFragment instance) {
    // The provider is asked again on every injection, so each fragment receives whatever instance
    // its scope supplies.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
