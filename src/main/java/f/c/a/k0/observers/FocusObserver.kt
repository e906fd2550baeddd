/*
 * Moves focus to the OTP input and opens the keyboard when a Resource with SUCCESS status arrives;
 * any other status is ignored.
 */
package f.c.a.k0.observers

import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.android.utils.ViewUtils

// Observer for the Focus Event liveData
internal class FocusObserver<T>(private val fragment: OTPVerificationFragment) :
    androidx.lifecycle.Observer<T> {
    override fun onChanged(t: T) {
        val resource: Resource<*> = t as Resource<*>
        if (resource.status == Resource.Status.SUCCESS) {
            fragment.binding?.otpEditText?.requestFocus()
            ViewUtils.focusAndShowKeyboard(fragment.activity, fragment.binding?.otpEditText)
        }
    }
}
