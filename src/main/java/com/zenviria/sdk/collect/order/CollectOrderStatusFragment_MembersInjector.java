/*
 * Dagger member injector for CollectOrderStatusFragment that supplies only its own view-model
 * factory, with no shared view model, unlike the map and options injectors. injectMembers resolves
 * the provider on each call and passes the result to the VMFragment injector.
 */
package com.zenviria.sdk.collect.order;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectOrderStatusFragment_MembersInjector implements MembersInjector<CollectOrderStatusFragment> {
  private final Provider<VMFactory<CollectOrderStatusViewModel>> viewModelFactoryProvider;

  public CollectOrderStatusFragment_MembersInjector(
      Provider<VMFactory<CollectOrderStatusViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CollectOrderStatusFragment> create(
      Provider<VMFactory<CollectOrderStatusViewModel>> viewModelFactoryProvider) {
    return new CollectOrderStatusFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CollectOrderStatusFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
