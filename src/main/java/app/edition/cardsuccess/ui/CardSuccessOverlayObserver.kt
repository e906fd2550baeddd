/*
 * Passes each emitted overlay state, including null, straight to the shared overlay helper, which
 * animates the fragment's overlay view to match it.
 */
package app.edition.cardsuccess.ui

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import com.zomato.library.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.ui.android.overlay.NitroOverlayData

class CardSuccessOverlayObserver<T>(val fragment: EditionCardSuccessFragment) : Observer<T> {
    override fun onChanged(any: T) {
        val overlayModel = any as NitroOverlayData?
        EditionOverlayHelper.utils.animateOverlay(fragment.overlay, overlayModel)
    }

}
