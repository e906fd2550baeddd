package com.zomato.views.utils

import android.app.Activity

/**
 * Screen helpers for an activity's window.
 */
object ActivityUtils {

    /** Hides the indeterminate progress indicator of the activity's window. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun hideProgress(activity: Activity) {
        activity.setProgressBarIndeterminateVisibility(false)
    }
}
