package app.lib.edition.core.misc.callbacks

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import com.zomato.library.edition.misc.views.EditionWelveTro
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * Shows the loading or error state on the sheet's overlay.
 */
class OverlayObserver(val sheet: EditionWelveTro) : Observer<NitroOverlayData> {
    override fun onChanged(data: NitroOverlayData) {
        EditionOverlayHelper.utils.animateOverlay(sheet.overlay, data)
    }
}
