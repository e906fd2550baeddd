package app.helpers

import android.app.Activity
import app.util2.CommonHelpers

/**
 * Activity and form checks used by the review and payment screens.
 */
object ActivityUtils {

    /** True when [activity] is finishing or already destroyed, so it must not be used. */
    @JvmStatic
    fun isActivityDestroyed(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun isValidEmail(email: String): Boolean = CommonHelpers.isValidEmail(email)
}
