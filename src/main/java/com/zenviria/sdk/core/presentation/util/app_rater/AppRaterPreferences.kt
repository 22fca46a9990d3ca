/*
 * Exposes the rating prompt's stored state as properties. Each one is backed by the Preferences
 * base class's long or boolean delegate under one of the key constants.
 */
package com.zenviria.sdk.core.presentation.util.app_rater

import android.content.Context
import com.zenviria.sdk.common.utils.Preferences

class AppRaterPreferences(context: Context) : Preferences(context) {

    /**
     * Holds the millisecond timestamp that AppRater compares against.
     */
    var dateLastShown by longPref(PREF_DATE_LAST_SHOWN)

    var deliverySuccess by booleanPref(PREF_DELIVERY_SUCCESS)

    var dontShowAgain by booleanPref(PREF_DONT_SHOW_AGAIN)



    companion object {
        const val PREF_PRINTING_SUCCESS = "pref_printing_success"
        const val PREF_DELIVERY_SUCCESS = "pref_delivery_success"
        const val PREF_DONT_SHOW_AGAIN = "pref_dont_show_again"
        const val PREF_DATE_LAST_SHOWN = "pref_last_shown"
    }
}
