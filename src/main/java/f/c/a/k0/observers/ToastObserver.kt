/*
 * Shows a short toast with each emitted string on the phone verification fragment's context; null
 * or empty strings are skipped.
 */
package f.c.a.k0.observers

import android.text.TextUtils
import android.widget.Toast
import com.application.zomato.phoneverification.view.PhoneVerificationFragment

internal class ToastObserver<T>(private val fragment: PhoneVerificationFragment) :
    androidx.lifecycle.Observer<T> {
    override fun onChanged(t: T) {
        val toastMessage = t as String?
        if (!TextUtils.isEmpty(toastMessage)) {
            Toast.makeText(fragment.context, toastMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
