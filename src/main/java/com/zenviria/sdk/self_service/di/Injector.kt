/*
 * Lets each self-service fragment inject itself: every overload builds a new SelfServiceComponent
 * on top of the application component from PrinttApi.getComponent(), then injects the given
 * fragment. A component is built per call, so objects scoped with FeatureScope are not shared
 * between fragments or between two injections of the same fragment.
 */
package com.zenviria.sdk.self_service.di

import com.zenviria.sdk.core.PrinttApi
import com.zenviria.sdk.self_service.checkout.SelfServiceCheckoutFragment
import com.zenviria.sdk.self_service.details.SelfServiceDetailsFragment
import com.zenviria.sdk.self_service.map.SelfServiceMapFragment
import com.zenviria.sdk.self_service.options.SelfServiceOptionsFragment
import com.zenviria.sdk.self_service.status.SelfServiceStatusFragment
import com.zenviria.sdk.self_service.status.printing.SelfServicePrintingFragment

/**
 * Overload resolution on the fragment type picks the matching inject method of
 * SelfServiceComponent; the details and map fragments call it as inject(this) from their own
 * inject override.
 */
internal fun inject(fragment: SelfServiceMapFragment): Unit =
    DaggerSelfServiceComponent.builder()
        .applicationComponent(PrinttApi.getComponent())
        .build().inject(fragment)

internal fun inject(fragment: SelfServiceOptionsFragment): Unit =
    DaggerSelfServiceComponent.builder()
        .applicationComponent(PrinttApi.getComponent())
        .build().inject(fragment)

internal fun inject(fragment: SelfServiceCheckoutFragment): Unit =
    DaggerSelfServiceComponent.builder()
        .applicationComponent(PrinttApi.getComponent())
        .build().inject(fragment)

internal fun inject(fragment: SelfServiceStatusFragment): Unit =
    DaggerSelfServiceComponent.builder()
        .applicationComponent(PrinttApi.getComponent())
        .build().inject(fragment)

internal fun inject(fragment: SelfServiceDetailsFragment): Unit =
    DaggerSelfServiceComponent.builder()
        .applicationComponent(PrinttApi.getComponent())
        .build().inject(fragment)

internal fun inject(fragment: SelfServicePrintingFragment): Unit =
    DaggerSelfServiceComponent.builder()
        .applicationComponent(PrinttApi.getComponent())
        .build().inject(fragment)
