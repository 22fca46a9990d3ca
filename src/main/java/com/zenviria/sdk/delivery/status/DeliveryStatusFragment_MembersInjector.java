/*
 * Fills a DeliveryStatusFragment's single injected member, its view-model factory. Each
 * injectMembers call takes a value from the provider and passes it to the base-class injector.
 */
package com.zenviria.sdk.delivery.status;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryStatusFragment_MembersInjector implements MembersInjector<DeliveryStatusFragment> {
  private final Provider<VMFactory<DeliveryStatusViewModel>> viewModelFactoryProvider;

  public DeliveryStatusFragment_MembersInjector(
      Provider<VMFactory<DeliveryStatusViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeliveryStatusFragment> create(
      Provider<VMFactory<DeliveryStatusViewModel>> viewModelFactoryProvider) {
    return new DeliveryStatusFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeliveryStatusFragment instance) {
    // An exception from the provider's get propagates out of injectMembers before the base
    // injector is called.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
