/*
 * A Dagger component at feature scope that depends on ApplicationComponent, uses MapModule and
 * declares no members.
 */
package com.zenviria.sdk.map.di

import com.zenviria.sdk.core.di.components.ApplicationComponent
import com.zenviria.sdk.core.di.scope.FeatureScope
import dagger.Component

@FeatureScope
@Component(dependencies = [ApplicationComponent::class], modules = [MapModule::class])
interface MapComponent
