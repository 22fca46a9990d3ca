/*
 * Declares a Dagger module that has no members and so contributes no bindings.
 */
package com.zenviria.sdk.core.di.modules;

import dagger.Module;

@Module
public class InteractorsModule {
}
