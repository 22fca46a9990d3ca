/*
 * Dagger component tied to FeatureScope that builds on ApplicationComponent's bindings plus
 * HomeModule and injects fields into MyDiscountsFragment and OptionsFragment.
 */
package com.zenviria.presentation.di

import com.zenviria.presentation.home.options.OptionsFragment
import com.zenviria.presentation.home.vouchers.MyDiscountsFragment
import com.zenviria.sdk.core.di.components.ApplicationComponent
import com.zenviria.sdk.core.di.scope.FeatureScope
import dagger.Component

@FeatureScope
@Component(dependencies = [ApplicationComponent::class], modules = [HomeModule::class])
interface HomeComponent {

    fun inject(fragment: MyDiscountsFragment)

    fun inject(fragment: OptionsFragment)
}
