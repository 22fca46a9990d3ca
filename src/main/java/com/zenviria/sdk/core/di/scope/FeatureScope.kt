/*
 * Dagger scope, visible only inside this module, that gives marked bindings one instance per
 * scoped component.
 */
package com.zenviria.sdk.core.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class FeatureScope
