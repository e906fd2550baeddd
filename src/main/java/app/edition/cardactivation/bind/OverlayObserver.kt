/*
 * Casts each emitted overlay model to nullable NitroOverlayData and hands it to
 * EditionOverlayHelper to animate the fragment's overlay view. Unlike ListObserver and
 * TextObserver, it passes null through instead of skipping it.
 */
package app.edition.cardactivation.bind

import com.zomato.library.edition.cardactivation.EditionCardActivationFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import app.edition.overlay.EditionOverlayHelper
import androidx.lifecycle.Observer

class OverlayObserver<T>(private val fragment: EditionCardActivationFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val model = t as NitroOverlayData?
        EditionOverlayHelper.utils.animateOverlay(fragment.overlay, model)
    }
}
