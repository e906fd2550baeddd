/*
 * Passes each emitted overlay state to the activity's overlay view. Nothing happens if that view
 * is not a NitroOverlay.
 */
package app.playlist.watch

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class NitroOverlayObserver<T>(private val activity: FullScreenVideoPlayer2Activity) : Observer<T> {
    override fun onChanged(overlayData: T) {
        // The nullable cast lets a null emission through to setItem.
        val data = overlayData as NitroOverlayData?
        (activity.getCachedView(R.id.overlay) as? NitroOverlay<NitroOverlayData>)?.setItem(data)
    }
}
