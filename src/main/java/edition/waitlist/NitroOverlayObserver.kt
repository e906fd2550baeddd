/*
 * Animates the waitlist fragment's overlay to each new overlay state. Null is handed to the helper
 * as it is rather than filtered out.
 */
package edition.waitlist

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import com.zomato.library.edition.waitlist.EditionWaitlistFragment
import com.zomato.ui.android.overlay.NitroOverlayData

class NitroOverlayObserver<T : NitroOverlayData?>(private val fragment: EditionWaitlistFragment) : Observer<T> {

    override fun onChanged(t: T) {
        EditionOverlayHelper.utils.animateOverlay(fragment.overlay, t)
    }
}
