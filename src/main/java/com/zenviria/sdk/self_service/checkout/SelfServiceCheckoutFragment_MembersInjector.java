/*
 * Injects a SelfServiceCheckoutFragment with three values: a factory for its checkout view model,
 * a factory for the shared self-service view model, and a PaymentViewModel object rather than a
 * factory. injectMembers reads each provider once. It sends the two factories to the base-class
 * injectors and stores the payment view model through injectPaymentViewModel.
 */
package com.zenviria.sdk.self_service.checkout;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.payment.presentation.PaymentViewModel;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfServiceCheckoutFragment_MembersInjector implements MembersInjector<SelfServiceCheckoutFragment> {
  private final Provider<VMFactory<SelfServiceCheckoutViewModel>> viewModelFactoryProvider;

  private final Provider<VMFactory<SharedSelfServiceViewModel>> sharedViewModelFactoryProvider;

  /**
   * Unlike the other two providers, this one yields the view model itself, so the fragment holds
   * whatever instance the provider returns at injection time.
   */
  private final Provider<PaymentViewModel> paymentViewModelProvider;

  public SelfServiceCheckoutFragment_MembersInjector(
      Provider<VMFactory<SelfServiceCheckoutViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedSelfServiceViewModel>> sharedViewModelFactoryProvider,
      Provider<PaymentViewModel> paymentViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
    this.paymentViewModelProvider = paymentViewModelProvider;
  }

  public static MembersInjector<SelfServiceCheckoutFragment> create(
      Provider<VMFactory<SelfServiceCheckoutViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedSelfServiceViewModel>> sharedViewModelFactoryProvider,
      Provider<PaymentViewModel> paymentViewModelProvider) {
    return new SelfServiceCheckoutFragment_MembersInjector(viewModelFactoryProvider, sharedViewModelFactoryProvider, paymentViewModelProvider);
  }

  @Override
  public void injectMembers(SelfServiceCheckoutFragment instance) {
    // The order is the view-model factory, then the shared factory, then this fragment's own
    // payment field.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
    injectPaymentViewModel(instance, paymentViewModelProvider.get());
  }

  /**
   * Public and static, so the field can be set without building an injector; it assigns directly
   * to the package-visible field.
   */
  public static void injectPaymentViewModel(SelfServiceCheckoutFragment instance,
      PaymentViewModel paymentViewModel) {
    instance.paymentViewModel = paymentViewModel;
  }
}
