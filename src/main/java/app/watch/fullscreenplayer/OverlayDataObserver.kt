/*
 * Passes each overlay value, null included, to the activity's overlay view through setItem. It
 * does this only when the binding exists and its overlay is a NitroOverlay, and does nothing
 * otherwise.
 */
package app.watch.fullscreenplayer

import androidx.lifecycle.Observer
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayDataObserver(private val activity: FullScreenVideoPlayer1Activity) : Observer<Any?> {
    override fun onChanged(overlayData: Any?) {
        val data = overlayData as NitroOverlayData?
        (activity.binding?.overlay as? NitroOverlay)?.setItem(data)
    }
}
