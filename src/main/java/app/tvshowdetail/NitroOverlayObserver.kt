/*
 * Passes each emitted overlay state straight to the activity's overlay view, which then renders
 * it.
 */
package app.tvshowdetail

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class NitroOverlayObserver(private val activity: TvShowDetailActivity) :
    Observer<NitroOverlayData> {
    override fun onChanged(overlayData: NitroOverlayData) {
        // If the layout has no overlay view, the safe call makes the update do nothing.
        activity.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)?.setItem(overlayData)
    }
}
