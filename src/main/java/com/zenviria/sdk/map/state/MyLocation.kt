/*
 * This map action carries no data, so one object stands for it.
 */
package com.zenviria.sdk.map.state

internal object MyLocation : MapAction()
