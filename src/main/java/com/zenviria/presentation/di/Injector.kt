/*
 * Top-level helpers that each fragment calls to inject itself; every call builds a new
 * HomeComponent around the shared application component, so FeatureScope objects live only as long
 * as that one component instance.
 */
package com.zenviria.presentation.di

import com.zenviria.presentation.home.options.OptionsFragment
import com.zenviria.presentation.home.vouchers.MyDiscountsFragment
import com.zenviria.sdk.core.PrinttApi

fun inject(fragment: MyDiscountsFragment) {
    DaggerHomeComponent
        .builder()
        .applicationComponent(PrinttApi.getComponent())
        .build()
        .inject(fragment)
}

fun inject(fragment: OptionsFragment) {
    DaggerHomeComponent
        .builder()
        .applicationComponent(PrinttApi.getComponent())
        .build()
        .inject(fragment)
}
