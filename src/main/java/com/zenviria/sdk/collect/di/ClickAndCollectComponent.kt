/*
 * Dagger component for the click-and-collect screens. It takes app-wide bindings from
 * ApplicationComponent and view model bindings from ClickAndCollectModule. It exposes one
 * member-injection method per fragment, which fills that fragment's @Inject members. FeatureScope
 * bindings live only as long as one built component instance.
 */
package com.zenviria.sdk.collect.di

import com.zenviria.sdk.collect.checkout.CollectCheckoutFragment
import com.zenviria.sdk.collect.details.CollectDetailsFragment
import com.zenviria.sdk.collect.map.CollectMapFragment
import com.zenviria.sdk.collect.options.CollectOptionsFragment
import com.zenviria.sdk.collect.order.CollectOrderStatusFragment
import com.zenviria.sdk.core.di.components.ApplicationComponent
import com.zenviria.sdk.core.di.scope.FeatureScope
import dagger.Component

@FeatureScope
@Component(dependencies = [ApplicationComponent::class], modules = [ClickAndCollectModule::class])
internal interface ClickAndCollectComponent {
    fun inject(fragment: CollectDetailsFragment)
    fun inject(fragment: CollectMapFragment)
    fun inject(fragment: CollectOptionsFragment)
    fun inject(fragment: CollectCheckoutFragment)
    fun inject(fragment: CollectOrderStatusFragment)
}
