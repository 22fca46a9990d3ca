/*
 * Dagger module that binds PaymentViewModel as a ViewModel, so it can be injected where a
 * ViewModel type is requested.
 */
package com.zenviria.sdk.core.payment.di

import androidx.lifecycle.ViewModel
import com.zenviria.sdk.core.payment.presentation.PaymentViewModel
import dagger.Binds
import dagger.Module

@Module
abstract class PaymentModule {
    @Binds
    abstract fun paymentViewModel(paymentViewModel: PaymentViewModel): ViewModel
}
