package app.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle

/**
 * The activity helpers that the cart, location and bridge code call under this package; each
 * hands on to app.common.ActivityUtils, which does the work.
 */
object ActivityUtils {

    /** Opens the deep link inside this app, with the extras when given. */
    @JvmStatic
    fun open(context: Context?, deeplink: String?, extras: Bundle?) =
        app.common.ActivityUtils.openDeepLink(context, deeplink, extras)

    @JvmStatic
    fun openUrl(context: Context?, url: String?, extras: Bundle?) =
        app.common.ActivityUtils.openUrl(context, url, extras)

    @JvmStatic
    fun openMap(latitude: Double, longitude: Double, activity: Activity?, travelMode: String?) {
        if (activity != null) {
            app.common.ActivityUtils.openMapDirections(latitude, longitude, activity, travelMode)
        }
    }

    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?, toastMessage: String?) =
        app.common.ActivityUtils.copyToClipboard(context, text, toastMessage)

    /** True when there is no activity, or it is finishing or destroyed. */
    @JvmStatic
    fun isFinishingOrIsDestroyed(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean = isFinishingOrIsDestroyed(activity)

    @JvmStatic
    fun isActivityDestroyed(activity: Activity?): Boolean = isFinishingOrIsDestroyed(activity)
}
