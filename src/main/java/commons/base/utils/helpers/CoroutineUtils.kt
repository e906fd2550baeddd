package commons.base.utils.helpers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.network.client.ClientOverrides
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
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

    @JvmOverloads
    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null, var3: String? = null) {
        common.core.payments.helpers.trackEvent(eventName, var1, var2, var3)
    }

    /** Splits "user:password" into its two parts (the password may itself hold colons). */
    fun splitBasicAuth(basicAuth: String): List<String> = basicAuth.split(":", limit = 2)

    /** The amount in [amount] as a number; a missing or unreadable amount counts as 0. */
    fun parseAmount(amount: String?): Double = amount?.trim()?.toDoubleOrNull() ?: 0.0

    /** Puts [value] under [key] in the request parameters; a missing value is left out. */
    fun putParam(params: HashMap<String, String>, key: String, value: String?) {
        if (value != null) {
            params[key] = value
        }
    }

    /** The activity that [context] belongs to, looking through context wrappers; null when none. */
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }

    /**
     * The extra headers that the payments client sends for [environment]: its basic auth and the
     * client's base URL and basic auth; none without an environment.
     */
    fun contextFor(environment: EnvironmentData?): ClientOverrides? = environment?.let {
        ClientOverrides(it.paymentsBasicAuth, it.clientBaseUrl, it.clientBasicAuth, null)
    }
}
