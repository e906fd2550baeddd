/*
 * Shows each emitted value as a toast through the fragment, after casting it to a nullable String.
 */
package app.gifting.ui

import com.library.zomato.ordering.gifting.GiftingFragment
import androidx.lifecycle.Observer

class LocationIdObserver<T>(private val fragment: GiftingFragment) : Observer<T?> {
    override fun onChanged(toastMessage: T?) {
        fragment.showToast(toastMessage as String?)
    }
}
