/*
 * Marker type for the inputs that an Update folds into a State.
 */
package com.zenviria.sdk.core.state

interface Action
