/*
 * Dagger component for the orders feature. It combines ServicesModule bindings with whatever
 * ApplicationComponent exposes, and its only entry point injects MyOrdersFragment.
 */
package com.zenviria.sdk.services.di

import com.zenviria.sdk.core.di.components.ApplicationComponent
import com.zenviria.sdk.core.di.scope.FeatureScope
import com.zenviria.sdk.services.orders.MyOrdersFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [ServicesModule::class],
    dependencies = [ApplicationComponent::class]
)
interface ServicesComponent {
    fun inject(fragment: MyOrdersFragment)
}
