/*
 * Hands every overlay value, including null, to EditionOverlayHelper along with the fragment's
 * overlay view, so the helper alone decides how to animate it.
 */
package app.edition.kyc.options

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.ui.android.overlay.NitroOverlayData

class EditionOverlayObserver(val fragment: EditionKYCOptionsFragment) : Observer<NitroOverlayData?> {

    override fun onChanged(data: NitroOverlayData?) {
        EditionOverlayHelper.animateOverlay(fragment.overlay, data)
    }

}
