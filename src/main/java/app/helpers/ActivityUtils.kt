package app.helpers

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.util2.CommonHelpers
import com.zomato.commons.logging.ZCrashLogger

/**
 * Activity and form checks used by the review and payment screens.
 */
object ActivityUtils {

    /** When the app's process started (epoch millis), as app.common.ActivityUtils.START_TIME. */
    @JvmField
    val addBookingResult: Long = app.common.ActivityUtils.START_TIME

    /** Logs that a screen got no result where one was due, with the screen's context. */
    @JvmStatic
    fun logError(context: Context?) {
        ZCrashLogger.logMessage("No result in " + (context?.javaClass?.simpleName ?: "no context"))
    }

    /** True when [activity] is finishing or already destroyed, so it must not be used. */
    @JvmStatic
    fun isActivityDestroyed(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed

    /** True when there is no [activity], or it is finishing or destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean = activity == null || isActivityDestroyed(activity)

    /** Shows [message] as a toast, for [duration] (Toast.LENGTH_SHORT when null); an empty message shows nothing. */
    @JvmStatic
    fun showMessage(context: Context, message: String?, duration: Int?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(context, message, duration ?: Toast.LENGTH_SHORT).show()
    }

    /** Finishes [activity] unless it is already finishing or destroyed. */
    @JvmStatic
    fun closeActivity(activity: Activity) {
        if (!isActivityDestroyed(activity)) activity.finish()
    }

    @JvmStatic
    fun isValidEmail(email: String): Boolean = CommonHelpers.isValidEmail(email)

    /**
     * Compares two dotted version names part by part as numbers ("3.1.0" against "3.0.0" gives 1):
     * 1 when [first] is newer, -1 when older, 0 when equal; a missing part counts as 0. A part that
     * is not a number throws NumberFormatException.
     */
    @JvmStatic
    fun compareVersions(first: String, second: String): Int {
        val a = first.split(".")
        val b = second.split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = if (i < a.size) a[i].trim().toInt() else 0
            val y = if (i < b.size) b[i].trim().toInt() else 0
            if (x != y) return if (x > y) 1 else -1
        }
        return 0
    }
}
