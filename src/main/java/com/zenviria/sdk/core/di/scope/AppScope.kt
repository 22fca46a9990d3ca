/*
 * Dagger scope: bindings marked with it share one instance per component carrying it.
 */
package com.zenviria.sdk.core.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class AppScope
