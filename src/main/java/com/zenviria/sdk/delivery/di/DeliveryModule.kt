/*
 * A Dagger module with one abstract @Binds method for each delivery view model. Each method ties
 * the concrete class, which Dagger builds through its @Inject constructor, to the ViewModel return
 * type. Because the methods are abstract, Dagger reads only their signatures.
 */
package com.zenviria.sdk.delivery.di

import androidx.lifecycle.ViewModel

import com.zenviria.sdk.delivery.checkout.DeliveryCheckoutViewModel
import com.zenviria.sdk.delivery.checkout.address.DeliveryAddressViewModel
import com.zenviria.sdk.delivery.details.DeliveryDetailsViewModel
import com.zenviria.sdk.delivery.options.DeliveryOptionsViewModel
import com.zenviria.sdk.delivery.status.DeliveryStatusViewModel

import dagger.Binds
import dagger.Module

@Module
abstract class DeliveryModule {
    @Binds
    abstract fun detailsViewModel(viewModel: DeliveryDetailsViewModel): ViewModel

    @Binds
    abstract fun optionsViewModel(viewModel: DeliveryOptionsViewModel): ViewModel

    @Binds
    abstract fun checkoutViewModel(viewModel: DeliveryCheckoutViewModel): ViewModel

    @Binds
    abstract fun statusViewModel(viewModel: DeliveryStatusViewModel): ViewModel

    @Binds
    abstract fun addressViewModel(viewModel: DeliveryAddressViewModel): ViewModel
}
