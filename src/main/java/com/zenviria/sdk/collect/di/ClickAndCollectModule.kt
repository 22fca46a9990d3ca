/*
 * Maps each click-and-collect view model to the ViewModel type. Dagger builds each view model
 * through its own @Inject constructor and generates the implementations. That is why the class
 * stays abstract and its methods have no bodies.
 */
package com.zenviria.sdk.collect.di

import androidx.lifecycle.ViewModel
import com.zenviria.sdk.collect.checkout.CollectCheckoutViewModel
import com.zenviria.sdk.collect.details.CollectDetailsViewModel
import com.zenviria.sdk.collect.map.CollectMapViewModel
import com.zenviria.sdk.collect.options.CollectOptionsViewModel
import com.zenviria.sdk.collect.order.CollectOrderStatusViewModel
import dagger.Binds
import dagger.Module

@Module
internal abstract class ClickAndCollectModule {
    @Binds
    abstract fun detailsViewModel(viewModel: CollectDetailsViewModel): ViewModel

    @Binds
    abstract fun mapViewModel(viewModel: CollectMapViewModel): ViewModel

    @Binds
    abstract fun optionsViewModel(viewModel: CollectOptionsViewModel): ViewModel

    @Binds
    abstract fun checkoutViewModel(viewModel: CollectCheckoutViewModel): ViewModel

    @Binds
    abstract fun orderStatusViewModel(viewModelCollect: CollectOrderStatusViewModel): ViewModel
}
