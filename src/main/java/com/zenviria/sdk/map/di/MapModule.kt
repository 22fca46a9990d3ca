/*
 * An empty abstract Dagger module that declares no bindings.
 */
package com.zenviria.sdk.map.di

import dagger.Module

@Module
abstract class MapModule {
}
