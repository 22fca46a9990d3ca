/*
 * Tells Dagger to supply MyOrdersViewModel wherever this component is asked for a plain ViewModel.
 */
package com.zenviria.sdk.services.di

import androidx.lifecycle.ViewModel

import com.zenviria.sdk.services.orders.MyOrdersViewModel

import dagger.Binds
import dagger.Module

@Module
abstract class ServicesModule {
    @Binds
    abstract fun myOrdersViewModel(viewModel: MyOrdersViewModel): ViewModel

}
