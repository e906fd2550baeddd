package app.edition.transactions

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import com.zomato.library.edition.transactions.EditionTransactionsFragment
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * Every overlay state is passed to the helper to animate the
 * fragment's overlay.
 */
class OverlayObserver(private val fragment: EditionTransactionsFragment) : Observer<NitroOverlayData> {
    override fun onChanged(data: NitroOverlayData) {
        EditionOverlayHelper.utils.animateOverlay(fragment.overlay, data)
    }
}
