/*
 * Handles a click on the collection overlay by setting the view model's next start point back to
 * 0. The clicked overlay's data is not read.
 */
package app.collections.listeners

import com.application.zomato.collections.v14.views.CollectionDetailsFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class CollectionOverlayRetryListener<P : NitroOverlayData?>(val fragment: CollectionDetailsFragment) :
    NitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(overlayData: NitroOverlayData) {
        if (fragment.collectionDetailsViewModel != null) {
            fragment.collectionDetailsViewModel.setNextStartPoint(0)
        }
    }
}
