/*
 * Animates the fragment's overlay whenever the observed value changes, reading that value as
 * overlay data.
 */
package edition.cardsettings.interaction

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import com.zomato.library.edition.cardsettings.EditionCardSettingsFragment
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayObserver<T>(private val fragment: EditionCardSettingsFragment) : Observer<T> {
    override fun onChanged(it: T?) {
        // A null value is handed on to the animation as null.
        val data = it as NitroOverlayData?
        EditionOverlayHelper.utils.animateOverlay(fragment.overlay, data)
    }
}
