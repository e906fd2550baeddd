/*
 * Observer that casts each emitted value to NitroOverlayData and hands it, null included, to the
 * fragment's overlay view.
 */
package app.cover.view.observer

import androidx.lifecycle.Observer
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayDataObserver<T>(val fragment: CoverPhotoFragment) : Observer<T> {
    override fun onChanged(it: T) {
        CoverPhotoFragment.getBinding(fragment).overlay.setItem(it as NitroOverlayData?)
    }
}
