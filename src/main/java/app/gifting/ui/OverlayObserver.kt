/*
 * Applies overlay data from the view model to the page's parent_overlay view, then shows or hides
 * that view by overlay type.
 */
package app.gifting.ui

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.gifting.GiftingFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class OverlayObserver<T>(private val fragment: GiftingFragment) : Observer<T> {
    /**
     * A null value skips setItem and, because its type is then null, hides the container. A
     * missing view is skipped through the safe calls.
     */
    override fun onChanged(overlayState: T) {
        (overlayState as NitroOverlayData?)?.let {
            (fragment.view?.findViewById<View>(R.id.parent_overlay) as? NitroOverlay<NitroOverlayData>)?.setItem(it)
        }
        // Only the error overlay (type 1) keeps the container on screen
        when ((overlayState as NitroOverlayData?)?.overlayType) {
            1 -> {
                (fragment.view?.findViewById<View>(R.id.parent_overlay) as NitroOverlay<*>?)?.apply {
                    visibility = View.VISIBLE
                }
            }
            else -> {
                (fragment.view?.findViewById<View>(R.id.parent_overlay) as NitroOverlay<*>?)?.apply {
                    visibility = View.GONE
                }
            }
        }
    }
}
