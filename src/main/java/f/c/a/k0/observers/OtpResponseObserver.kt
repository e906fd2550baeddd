/*
 * Ends the OTP activity once a JSON verification reply arrives and passes the reply back as a
 * string extra; null values are skipped, so the activity stays open.
 */
package f.c.a.k0.observers

import android.app.Activity
import android.content.Intent
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.google.gson.JsonElement
import com.zomato.commons.logging.ZCrashLogger

// Observer for the OTP Verification response
internal class OtpResponseObserver<T>(private val fragment: OTPVerificationFragment) :
    androidx.lifecycle.Observer<T> {
    override fun onChanged(t: T) {
        if (t != null) {
            val element = t as JsonElement
            val intent = Intent()
            // Gson's JsonElement.toString turns an internal write failure into an AssertionError,
            // so that error is logged and the reply is treated as absent.
            val response = try {
                element.toString()
            } catch (e: AssertionError) {
                ZCrashLogger.logException(e)
                null
            }
            if (response != null) {
                intent.putExtra("OTP_VERIFIED_RESPONSE", response)
            }
            // The result is only OK when the response could be serialized
            val resultCode = if (response != null) Activity.RESULT_OK else Activity.RESULT_CANCELED
            fragment.activity?.setResult(resultCode, intent)
            fragment.activity?.finish()
        }
    }
}
