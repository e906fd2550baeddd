/*
 * Handles the result of DVTokenClient initialisation: code 0 stores the token in preferences under
 * "dv_token", and any other code sends a DV_TOKEN_INIT_FAILED analytics event with a localised
 * message for that code.
 */
package app.galbenia

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.utils.Prefs
import app.utils.ResourceUtils
import com.galbenia.vangogh.face.DVTokenClient
import com.library.zomato.datavisorsdk.R

class TokenInitListener(val client: DVTokenClient) : DVTokenClient.InitResultListener {
    override fun onResult(token: String?, code: Int) {
        // Only 0 counts as success, and the token is passed on as given, even if it is null.
        if (code == 0) {
            Prefs.putString2("dv_token", token)
        } else {
            // No branch of the failure path writes to preferences, so a token saved earlier is
            // left as it was.
            AnalyticsTracker.trackEvent(
                AnalyticsEvent.builder().apply {
                    this.eventName = "DV_TOKEN_INIT_FAILED"
                    // Maps the SDK's init error code to a readable message
                    this.variable1 = ResourceUtils.getString(
                        when (code) {
                            // Codes 1 through 12 each have their own string; any other nonzero
                            // code, negatives included, falls back to the no-network message.
                            1 -> R.string.encryption_error
                            2 -> R.string.signature_error
                            3 -> R.string.decryption_error
                            4 -> R.string.message_error
                            5 -> R.string.network_connect_error
                            6 -> R.string.server_400
                            7 -> R.string.server_500
                            8 -> R.string.access_key_error
                            9 -> R.string.timeout_error
                            10 -> R.string.anomaly_error
                            11 -> R.string.sdk_anomaly
                            12 -> R.string.fields_missing_error
                            else -> R.string.no_network_error
                        }
                    )
                }.build(),
                ""
            )
        }
    }
}
