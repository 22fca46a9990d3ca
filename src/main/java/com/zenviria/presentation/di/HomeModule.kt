/*
 * Binds MyDiscountsViewModel as the ViewModel type, so Dagger supplies it wherever a plain
 * ViewModel is requested.
 */
package com.zenviria.presentation.di

import androidx.lifecycle.ViewModel
import com.zenviria.presentation.home.vouchers.MyDiscountsViewModel
import dagger.Binds
import dagger.Module

@Module
abstract class HomeModule {

    @Binds
    abstract fun myDiscountsViewModel(viewModel: MyDiscountsViewModel): ViewModel
}
