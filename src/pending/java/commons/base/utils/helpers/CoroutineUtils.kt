package commons.base.utils.helpers

import android.app.Activity
import android.view.View
import app.ui.view.utils.bindView as lazyView

/**
 * The payment kit's shared helpers: lazy view look-ups, the activity check before touching the
 * UI, event tracking and basic-auth credentials.
 */
object CoroutineUtils {

    fun <T : View> bindView(view: View, id: Int): Lazy<T> = lazyView(view, id)

    /** True while [activity] exists and is neither finishing nor destroyed. */
    fun isActivityValid(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null) {
        common.core.payments.helpers.trackEvent(eventName, var1, var2)
    }

    /** Splits "user:password" into its two parts (the password may itself hold colons). */
    fun splitBasicAuth(basicAuth: String): List<String> = basicAuth.split(":", limit = 2)
}
