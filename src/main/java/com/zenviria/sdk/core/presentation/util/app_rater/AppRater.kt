/*
 * Decides when to ask for a store rating and shows that prompt, keeping its state in
 * AppRaterPreferences. The prompt needs a recorded delivery success and enough time since it was
 * last shown. Declining or accepting stops it for good, while Later only restarts the wait.
 */
package com.zenviria.sdk.core.presentation.util.app_rater

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenviria.sdk.core.R

class AppRater(private val hostActivity: Activity) {

    companion object {
        const val minDaysUntilPromt = 7
    }

    private val preferences: AppRaterPreferences by lazy { AppRaterPreferences(hostActivity) }

    fun init() {
        if (preferences.dontShowAgain) return
        if (preferences.deliverySuccess) {
            // Example: if the prompt was shown at time T, it becomes eligible again once now is at
            // least T + 7 × 86,400,000 = T + 604,800,000 ms.
            val hasElapsed =
                System.currentTimeMillis() >= preferences.dateLastShown + DateUtils.DAY_IN_MILLIS * minDaysUntilPromt
            if (hasElapsed) {
                showDialog()
            }
        }
    }

    fun shouldShow() = !preferences.dontShowAgain

    fun onDeliverySuccess() {
        preferences.deliverySuccess = true
    }

    fun showDialog() {
        MaterialAlertDialogBuilder(hostActivity)
            .setTitle(R.string.rate_us)
            .setMessage(R.string.rate_us_dialog_text)
            .setNegativeButton(R.string.no_thanks) { _, _ -> onNegative() }
            .setPositiveButton(R.string.rate_now) { _, _ -> onPositive() }
            .setNeutralButton(R.string.later) { _, _ -> }
            .show()
        // The time is stored as soon as the dialog opens, whatever button is pressed later.
        preferences.dateLastShown = System.currentTimeMillis()
    }

    private fun onNegative() {
        preferences.dontShowAgain = true
    }

    private fun onPositive() {
        // Set before the store is launched, so the flag holds even if the launch fails.
        preferences.dontShowAgain = true

        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=${hostActivity.packageName}")
        )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )

        // If no app handles the market link, the web store page for the same package opens
        // instead.
        try {
            hostActivity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            hostActivity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=${hostActivity.packageName}")
                )
            )
        }

    }

}
