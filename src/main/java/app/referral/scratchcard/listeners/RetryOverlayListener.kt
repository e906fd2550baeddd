/*
 * Overlay click handler that reloads the first page through the view model. It ignores the clicked
 * overlay data and does nothing if there is no view model.
 */
package app.referral.scratchcard.listeners

import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class RetryOverlayListener<P : NitroOverlayData>(val fragment: ReferralScratchCardFragment) : NitroOverlay.OverlayClickInterface<NitroOverlayData> {

    override fun onOverlayClick(data: NitroOverlayData?) {
        fragment.viewModel?.hitInitialData()
    }
}
