/*
 * Top-level inject functions, one overload per click-and-collect fragment type. Each call builds a
 * new ClickAndCollectComponent from the app-wide component returned by PrinttApi.getComponent()
 * and injects the fragment at once. Because of that, FeatureScope instances are not shared between
 * fragments or between calls. The map and options overloads are internal to the module.
 */
package com.zenviria.sdk.collect.di

import com.zenviria.sdk.collect.checkout.CollectCheckoutFragment
import com.zenviria.sdk.collect.details.CollectDetailsFragment
import com.zenviria.sdk.collect.map.CollectMapFragment
import com.zenviria.sdk.collect.options.CollectOptionsFragment
import com.zenviria.sdk.collect.order.CollectOrderStatusFragment
import com.zenviria.sdk.core.PrinttApi

fun inject(fragment: CollectDetailsFragment) {
    // build() throws IllegalStateException if the ApplicationComponent dependency was not set, so
    // applicationComponent must come before build.
    DaggerClickAndCollectComponent.builder()
        .applicationComponent(PrinttApi.getComponent())
        .build()
        .inject(fragment)
}

internal fun inject(fragment: CollectMapFragment) {
    DaggerClickAndCollectComponent.builder()
        .applicationComponent(PrinttApi.getComponent())
        .build()
        .inject(fragment)
}

internal fun inject(fragment: CollectOptionsFragment) {
    DaggerClickAndCollectComponent.builder()
        .applicationComponent(PrinttApi.getComponent())
        .build()
        .inject(fragment)
}

fun inject(fragment: CollectCheckoutFragment) {
    DaggerClickAndCollectComponent.builder()
        .applicationComponent(PrinttApi.getComponent())
        .build()
        .inject(fragment)
}

fun inject(fragment: CollectOrderStatusFragment) {
    DaggerClickAndCollectComponent.builder()
        .applicationComponent(PrinttApi.getComponent())
        .build()
        .inject(fragment)
}
