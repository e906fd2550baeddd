/*
 * Shows each non-null message string as a short toast on the fragment's activity; null values are
 * skipped.
 */
package app.edition.address.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.library.edition.address.views.EditionAddressFragment

class ToastObserver<T>(val fragment: EditionAddressFragment) : Observer<T> {
    override fun onChanged(data: T) {
        (data as String?)?.let {
            Toast.makeText(fragment.activity, it, Toast.LENGTH_SHORT).show()
        }
    }

}
