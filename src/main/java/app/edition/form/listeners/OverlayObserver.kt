/*
 * Observer that passes each emitted value to the overlay helper to animate the fragment's overlay;
 * any value that is not NitroOverlayData is passed as null.
 */
package app.edition.form.listeners

import com.zomato.library.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import app.edition.overlay.EditionOverlayHelper
import androidx.lifecycle.Observer

class OverlayObserver<T>(val fragment: EditionBasicFormFragment) : Observer<T> {
    override fun onChanged(data: T) {
        EditionOverlayHelper.utils.animateOverlay(
            fragment.overlay,
            data as? NitroOverlayData
        )
    }
}
