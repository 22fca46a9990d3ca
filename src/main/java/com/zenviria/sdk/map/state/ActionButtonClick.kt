/*
 * A map action for an action button click that holds an Activity.
 */
package com.zenviria.sdk.map.state

import android.app.Activity

internal data class ActionButtonClick(val activity: Activity) : MapAction()
