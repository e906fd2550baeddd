/*
 * Starts the OTP verification activity for a result when the view model emits a Triple of a
 * string, an int and an optional string, passed on in that order; a null Triple does nothing.
 */
package f.c.a.k0.observers

import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel

// Observer for the Show OTP Sheet liveData
internal class OtpSheetObserver<T>(
    private val viewModel: PhoneVerificationViewModel,
    private val fragment: PhoneVerificationFragment
) : androidx.lifecycle.Observer<T> {
    override fun onChanged(t: T) {
        val triple: Triple<String, Int, String?>? = t as Triple<String, Int, String?>?
        triple?.apply {
            // Country id and code come from the view model's countryCode pair, falling back to 1
            // and +91, and the verification type falls back to 1; the last four arguments are
            // always null.
            OTPVerificationActivity.startForResult(
                fragment.activity!!, first,
                second,
                viewModel.countryCode.value?.first
                    ?: 1,
                viewModel.countryCode.value?.second
                    ?: "+91",
                fragment.phoneVerificationType ?: 1,
                third,
                null,
                null,
                null,
                null
            )
        }
    }
}
