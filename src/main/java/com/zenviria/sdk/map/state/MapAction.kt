/*
 * A sealed base type for map actions that implements the core Action interface.
 */
package com.zenviria.sdk.map.state

import com.zenviria.sdk.core.state.Action

sealed class MapAction : Action
