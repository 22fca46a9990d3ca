/*
 * Fills the injectable fields of a CollectCheckoutFragment from three providers. injectMembers
 * reads each provider once per call, passes the two VMFactory values to the injectors for the
 * fragment's own and shared view-model factories, and assigns the PaymentViewModel directly. The
 * static injectPaymentViewModel can also be called on its own, which is how
 * DaggerClickAndCollectComponent sets that field without building this injector.
 */
package com.zenviria.sdk.collect.checkout;

import com.zenviria.sdk.core.di.VMFactory;
import com.zenviria.sdk.core.payment.presentation.PaymentViewModel;
import com.zenviria.sdk.core.presentation.base.VMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment_MembersInjector;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectCheckoutFragment_MembersInjector implements MembersInjector<CollectCheckoutFragment> {
  private final Provider<VMFactory<CollectCheckoutViewModel>> viewModelFactoryProvider;

  private final Provider<VMFactory<SharedCollectViewModel>> sharedViewModelFactoryProvider;

  private final Provider<PaymentViewModel> paymentViewModelProvider;

  public CollectCheckoutFragment_MembersInjector(
      Provider<VMFactory<CollectCheckoutViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedCollectViewModel>> sharedViewModelFactoryProvider,
      Provider<PaymentViewModel> paymentViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
    this.paymentViewModelProvider = paymentViewModelProvider;
  }

  public static MembersInjector<CollectCheckoutFragment> create(
      Provider<VMFactory<CollectCheckoutViewModel>> viewModelFactoryProvider,
      Provider<VMFactory<SharedCollectViewModel>> sharedViewModelFactoryProvider,
      Provider<PaymentViewModel> paymentViewModelProvider) {
    return new CollectCheckoutFragment_MembersInjector(viewModelFactoryProvider, sharedViewModelFactoryProvider, paymentViewModelProvider);
  }

  @Override
  public void injectMembers(CollectCheckoutFragment instance) {
    // Each get runs at injection time, so whether a value is new or reused depends on how the
    // provider was built; the inherited factory fields are set before the checkout-specific field.
    VMFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SharedVMFragment_MembersInjector.injectSharedViewModelFactory(instance, sharedViewModelFactoryProvider.get());
    injectPaymentViewModel(instance, paymentViewModelProvider.get());
  }

  /**
   * Writes the fragment's non-private field directly, so any caller already holding a
   * PaymentViewModel can use it without a provider.
   */
  public static void injectPaymentViewModel(CollectCheckoutFragment instance,
      PaymentViewModel paymentViewModel) {
    instance.paymentViewModel = paymentViewModel;
  }
}
