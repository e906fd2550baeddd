/*
 * Treats any click on the overlay as a retry and asks the view model to refresh, ignoring the
 * overlay data.
 */
package app.privolia.intro

import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayRetryListener<P : NitroOverlayData>(
    val viewModel: IntroViewModel
) : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(overlayData: NitroOverlayData?) {
        viewModel.refresh()
    }
}
