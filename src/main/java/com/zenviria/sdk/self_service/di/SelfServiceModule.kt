/*
 * Dagger module that binds each self-service view model class to the ViewModel type with @Binds,
 * so the methods need no bodies; Dagger supplies the concrete instance from that class's own
 * binding.
 */
package com.zenviria.sdk.self_service.di

import androidx.lifecycle.ViewModel

import com.zenviria.sdk.self_service.checkout.SelfServiceCheckoutViewModel
import com.zenviria.sdk.self_service.details.SelfServiceDetailsViewModel
import com.zenviria.sdk.self_service.map.SelfServiceMapViewModel
import com.zenviria.sdk.self_service.options.SelfServiceOptionsViewModel
import com.zenviria.sdk.self_service.status.SelfServiceStatusViewModel
import com.zenviria.sdk.self_service.status.printing.SelfServicePrintingViewModel

import dagger.Binds
import dagger.Module

@Module
internal abstract class SelfServiceModule {

    @Binds
    abstract fun mapViewModel(viewModel: SelfServiceMapViewModel): ViewModel

    @Binds
    abstract fun optionsViewModel(viewModel: SelfServiceOptionsViewModel): ViewModel

    @Binds
    abstract fun checkoutViewModel(viewModel: SelfServiceCheckoutViewModel): ViewModel

    @Binds
    abstract fun printStatusViewModel(viewModel: SelfServiceStatusViewModel): ViewModel

    @Binds
    abstract fun selfServicePrintingViewModel(viewModel: SelfServicePrintingViewModel): ViewModel

    @Binds
    abstract fun selfServiceDetailsViewModel(viewModel: SelfServiceDetailsViewModel): ViewModel
}
