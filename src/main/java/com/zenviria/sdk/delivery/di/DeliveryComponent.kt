/*
 * A feature-scoped Dagger component that depends on the application component and uses the
 * delivery module. It offers one member-injection method for each delivery fragment. Dagger
 * generates DaggerDeliveryComponent from it, and the injector functions build that class.
 */
package com.zenviria.sdk.delivery.di

import com.zenviria.sdk.core.di.components.ApplicationComponent
import com.zenviria.sdk.core.di.scope.FeatureScope
import com.zenviria.sdk.delivery.checkout.DeliveryCheckoutFragment
import com.zenviria.sdk.delivery.checkout.address.DeliveryAddressFragment
import com.zenviria.sdk.delivery.details.DeliveryDetailsFragment
import com.zenviria.sdk.delivery.options.DeliveryOptionsFragment
import com.zenviria.sdk.delivery.status.DeliveryStatusFragment

import dagger.Component

/**
 * Scoped bindings live only as long as one built component instance.
 */
@FeatureScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [DeliveryModule::class]
)
interface DeliveryComponent {
    fun inject(fragment: DeliveryDetailsFragment)
    fun inject(fragment: DeliveryOptionsFragment)
    fun inject(fragment: DeliveryCheckoutFragment)
    fun inject(fragment: DeliveryStatusFragment)
    fun inject(fragment: DeliveryAddressFragment)
}
