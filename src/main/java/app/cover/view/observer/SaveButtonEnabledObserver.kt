/*
 * Observer that enables or disables the fragment's save button from each emitted Boolean; a null
 * value leaves the button unchanged.
 */
package app.cover.view.observer

import androidx.lifecycle.Observer
import com.application.zomato.user.cover.view.CoverPhotoFragment

class SaveButtonEnabledObserver<T>(val fragment: CoverPhotoFragment) : Observer<T> {
    override fun onChanged(it: T) {
        if (it == null) return
        val isSaveEnabled = (it as Boolean?) ?: return

        CoverPhotoFragment.getBinding(fragment).button.isEnabled = isSaveEnabled
    }
}
