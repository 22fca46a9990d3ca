/*
 * Fills the injected fields of a DeliveryCheckoutFragment from three providers. injectMembers asks
 * each provider for a value on every injection. It sets the fragment's view model factory through
 * VMFragment's injector, then the shared factory through SharedVMFragment's injector, then the
 * paymentViewModel field. Whether instances are shared between fragments depends on the providers
 * passed to create or to the constructor.
 */
package com.zenviria.sdk.delivery.checkout;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.payment.presentation.PaymentViewModel;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryCheckoutFragment_MembersInjector implements MembersInjector<DeliveryCheckoutFragment> {
  private final Provider<VMFactory<DeliveryCheckoutViewModel>> viewModelFactoryProvider;

  private final Provider<VMFactory<SharedDeliveryViewModel>> sharedViewModelFactoryProvider;

  private final Provider<PaymentViewModel> paymentViewModelProvider;

  public DeliveryCheckoutFragment_MembersInjector(
      Provider<VMFactory<DeliveryCheckoutViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedDeliveryViewModel>> sharedViewModelFactoryProvider,
      Provider<PaymentViewModel> paymentViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
    this.paymentViewModelProvider = paymentViewModelProvider;
  }

  public static MembersInjector<DeliveryCheckoutFragment> create(
      Provider<VMFactory<DeliveryCheckoutViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedDeliveryViewModel>> sharedViewModelFactoryProvider,
      Provider<PaymentViewModel> paymentViewModelProvider) {
    return new DeliveryCheckoutFragment_MembersInjector(viewModelFactoryProvider, sharedViewModelFactoryProvider, paymentViewModelProvider);
  }

  @Override
  public void injectMembers(DeliveryCheckoutFragment instance) {
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
    injectPaymentViewModel(instance, paymentViewModelProvider.get());
  }

  public static void injectPaymentViewModel(DeliveryCheckoutFragment instance,
      PaymentViewModel paymentViewModel) {
    // The field is assigned directly, so paymentViewModel must be visible from this package rather
    // than private.
    instance.paymentViewModel = paymentViewModel;
  }
}
