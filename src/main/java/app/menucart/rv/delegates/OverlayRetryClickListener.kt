/*
 * Turns any overlay click into a retry. Each click calls retryListener on the RetryOverlayDelegate
 * that created this object, and does nothing when that listener is null.
 */
package app.menucart.rv.delegates

import app.overlay2.OverlayViewHolder
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayRetryClickListener<P : NitroOverlayData>(
    private val retryDelegate: RetryOverlayDelegate,
    overlayVh: OverlayViewHolder) :
    NitroOverlay.OverlayClickInterface<NitroOverlayData> {

    override fun onOverlayClick(itemData: NitroOverlayData) {
        // The listener is read at click time, not captured when this object is built.
        retryDelegate.retryListener?.onRetryClicked()
    }
}
