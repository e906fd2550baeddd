/*
 * Shows each incoming string as a short toast, but only while the fragment is attached and its
 * activity is neither finishing nor destroyed. Non-string values are dropped.
 */
package app.edition.paybill.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment

class ToastObserver<T>(
    val fragment: EditionPayBillFragment,
) : Observer<T> {
    override fun onChanged(data: T) {
        val message = data as? String ?: return
        if (!fragment.isAdded) return
        val activityRef = fragment.activity ?: return
        if (activityRef.isFinishing || activityRef.isDestroyed) return

        Toast.makeText(activityRef, message, Toast.LENGTH_SHORT).show()
    }
}
