/*
 * Dagger qualifier, kept at runtime, that tells apart injected values of the same type.
 */
package com.zenviria.sdk.core.di.scope

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
