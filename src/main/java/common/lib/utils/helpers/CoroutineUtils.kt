package common.lib.utils.helpers

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Helpers of the payment kit's bank web page: event tracking, the SMS autofill check and the
 * basic-auth credentials.
 */
object CoroutineUtils {

    @JvmStatic
    fun trackEvent(eventName: String, var1: String?) {
        common.core.payments.helpers.trackEvent(eventName, var1)
    }

    @JvmStatic
    fun trackEventWithValue(eventName: String, var1: String?, var2: String?) {
        common.core.payments.helpers.trackEvent(eventName, var1, var2)
    }

    /** SMS autofill reads the one-time password through Play services, so it needs them. */
    @JvmStatic
    fun isSmsAutofillSupported(activity: Activity): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS

    /** Splits "user:password" into its two parts (the password may itself hold colons). */
    @JvmStatic
    fun decodeBasicAuth(basicAuth: String): Array<String> = basicAuth.split(":", limit = 2).toTypedArray()
}
