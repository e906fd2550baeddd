package app.common.helpers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Context, image loading and phone helpers of the screens that import them from here.
 */
object ListUtils {
    /** Glide's request manager for the context. */
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    /** The activity behind the context, unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** Opens the dialer with the number filled in; nothing happens without an activity or number. */
    @JvmStatic
    fun dialNumber(activity: Activity?, number: String?) {
        if (activity == null || number.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    /** Asks for the phone call permission (see [app.permission.PermissionChecker]). */
    @JvmStatic
    fun requestCallPermission(activity: Activity?) {
        if (activity != null) {
            app.permission.PermissionChecker.requestCallPhonePermission(activity)
        }
    }

    /** The map's entries as "key=value" pairs joined by commas; empty for a null or empty map. */
    @JvmStatic
    fun mapToString(map: Map<String, String>?): String =
        map?.entries?.joinToString(",") { "${it.key}=${it.value}" } ?: ""
}
