/*
 * Passes each NitroOverlayData payload, null included, to the NitroOverlay at R.id.overlayView. If
 * that view is missing or is not a NitroOverlay, the as? cast gives null and nothing happens. The
 * generic argument cannot be checked at runtime.
 */
package app.postorder

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.postorder.PostOrderActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

internal class OverlayDataObserver(private val activity: PostOrderActivity): androidx.lifecycle.Observer<Any?> {

    override fun onChanged(payload: Any?) {
        activity.apply {
            (findViewById<View>(R.id.overlayView) as? NitroOverlay<NitroOverlayData>)?.run {
                setItem(payload as NitroOverlayData?)
            }
        }
    }
}
