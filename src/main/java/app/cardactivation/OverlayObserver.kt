/*
 * Passes every overlay value, null included, to the overlay helper to animate the fragment's
 * overlay view. No lifecycle check is done here.
 */
package app.cardactivation

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayObserver(val fragment: EditionCardTrackingFragment) : Observer<NitroOverlayData> {
    override fun onChanged(data: NitroOverlayData?) {
        EditionOverlayHelper.animateOverlay(fragment.overlay, data)
    }
}
