/*
 * Marker type for values that are observed through observeCommand rather than as state.
 */
package com.zenviria.sdk.core.state

interface Command
