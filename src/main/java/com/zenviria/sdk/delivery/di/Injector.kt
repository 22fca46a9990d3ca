/*
 * Top-level inject overloads, one for each delivery fragment, that each build a fresh
 * DeliveryComponent from the application component returned by PrinttApi.getComponent() and then
 * inject the fragment's members. The fragments call these from their inject() overrides, and
 * Kotlin picks the overload from the argument's static type. Because every call builds a new
 * component, feature-scoped objects are not shared between fragments or between repeated
 * injections.
 */
package com.zenviria.sdk.delivery.di

import com.zenviria.sdk.core.PrinttApi
import com.zenviria.sdk.delivery.checkout.DeliveryCheckoutFragment
import com.zenviria.sdk.delivery.checkout.address.DeliveryAddressFragment
import com.zenviria.sdk.delivery.details.DeliveryDetailsFragment
import com.zenviria.sdk.delivery.options.DeliveryOptionsFragment
import com.zenviria.sdk.delivery.status.DeliveryStatusFragment

fun inject(fragment: DeliveryDetailsFragment) {
    DaggerDeliveryComponent.builder()
            .applicationComponent(PrinttApi.getComponent())
            .build()
            .inject(fragment)
}

fun inject(fragment: DeliveryOptionsFragment) {
    DaggerDeliveryComponent.builder()
            .applicationComponent(PrinttApi.getComponent())
            .build()
            .inject(fragment)
}

fun inject(fragment: DeliveryCheckoutFragment) {
    DaggerDeliveryComponent.builder()
            .applicationComponent(PrinttApi.getComponent())
            .build()
            .inject(fragment)
}

fun inject(fragment: DeliveryStatusFragment) {
    DaggerDeliveryComponent.builder()
            .applicationComponent(PrinttApi.getComponent())
            .build()
            .inject(fragment)
}

fun inject(fragment: DeliveryAddressFragment) {
    DaggerDeliveryComponent.builder()
            .applicationComponent(PrinttApi.getComponent())
            .build()
            .inject(fragment)
}
