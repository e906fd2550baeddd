package app.edition.address.ui

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import com.zomato.library.edition.address.views.EditionAddressFragment
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * Unchecked cast: data must be NitroOverlayData, or null once the page's answer clears the overlay.
 */
class OverlayObserver<T>(val fragment: EditionAddressFragment) : Observer<T> {
    override fun onChanged(data: T) {
        EditionOverlayHelper.animateOverlay(fragment.overlay, data as NitroOverlayData?)
    }
}
