/*
 * Observer that shows the fragment's save button on true and sets it to GONE on false, so it takes
 * no layout space; a null value is ignored.
 */
package app.cover.view.observer

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.user.cover.view.CoverPhotoFragment

class SaveButtonVisibilityObserver<T>(val fragment: CoverPhotoFragment) : Observer<T> {
    override fun onChanged(it: T) {
        if (it == null) return
        val isSaveEnabled = (it as Boolean?) ?: return

        CoverPhotoFragment.getBinding(fragment).button.visibility = if (isSaveEnabled) View.VISIBLE else View.GONE
    }
}
