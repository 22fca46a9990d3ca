/*
 * Builds a feature-scoped Dagger component on top of the application component and fills
 * MyOrdersFragment's injected fields.
 */
package com.zenviria.sdk.services.di

import com.zenviria.sdk.core.PrinttApi
import com.zenviria.sdk.services.orders.MyOrdersFragment

fun inject(fragment: MyOrdersFragment) {
    val component = DaggerServicesComponent.builder()
        .applicationComponent(PrinttApi.getComponent())
        .build()
    component.inject(fragment)
}
