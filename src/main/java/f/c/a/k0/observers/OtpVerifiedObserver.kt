/*
 * On a successful login OTP verification, unregisters the fragment's SMS receiver from
 * LocalBroadcastManager, then returns the response to the caller with RESULT_OK and finishes the
 * activity.
 */
package f.c.a.k0.observers

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.zomato.loginkit.model.LoginOTPVerificationResponse

// Observer for the OTP Verified LiveData response
internal class OtpVerifiedObserver<T>(private val fragment: OTPVerificationFragment) :
    androidx.lifecycle.Observer<T> {
    override fun onChanged(t: T) {
        val response = t as LoginOTPVerificationResponse
        fragment.apply {
            // Unregistering first means no further SMS broadcasts reach the fragment once it is
            // done.
            LocalBroadcastManager.getInstance(activity?.applicationContext!!)
                .unregisterReceiver(smsReceiver)
            val intent = Intent()
            intent.putExtra("OTP_VERIFIED_RESPONSE", response)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }
}
