package com.zenviria.sdk.core.di.scope;

import javax.inject.Scope;

/**
 * A custom {@link Scope @Scope} to mark a single instance within the graph of an activity.
 */
@Scope
public @interface PerActivity {
}
