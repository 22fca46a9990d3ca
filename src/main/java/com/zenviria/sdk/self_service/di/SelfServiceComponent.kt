/*
 * Dagger component for the self-service feature, scoped with FeatureScope, that takes the bindings
 * exposed by ApplicationComponent plus those in SelfServiceModule and fills the injected members
 * of six fragments. The functions in Injector.kt build it, one instance per injection.
 */
package com.zenviria.sdk.self_service.di

import com.zenviria.sdk.core.di.components.ApplicationComponent
import com.zenviria.sdk.core.di.scope.FeatureScope
import com.zenviria.sdk.self_service.checkout.SelfServiceCheckoutFragment
import com.zenviria.sdk.self_service.details.SelfServiceDetailsFragment
import com.zenviria.sdk.self_service.map.SelfServiceMapFragment
import com.zenviria.sdk.self_service.options.SelfServiceOptionsFragment
import com.zenviria.sdk.self_service.status.SelfServiceStatusFragment
import com.zenviria.sdk.self_service.status.printing.SelfServicePrintingFragment

import dagger.Component

@FeatureScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [SelfServiceModule::class]
)
@Suppress("Unused")
internal interface SelfServiceComponent {
    /**
     * Each method is a members-injection entry point for one fragment type.
     */
    fun inject(fragment: SelfServiceMapFragment)
    fun inject(fragment: SelfServiceOptionsFragment)
    fun inject(fragment: SelfServiceCheckoutFragment)
    fun inject(fragment: SelfServiceStatusFragment)
    fun inject(fragment: SelfServiceDetailsFragment)
    fun inject(fragment: SelfServicePrintingFragment)
}
