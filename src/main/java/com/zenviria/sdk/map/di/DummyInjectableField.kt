/*
 * An empty class that Dagger can build through its Inject constructor alone.
 */
package com.zenviria.sdk.map.di

import javax.inject.Inject

class DummyInjectableField @Inject constructor()
