/*
 * Binds each emitted overlay data to the fragment's parent_overlay view and sets that view's
 * visibility. The item is set only for non-null data, and nothing happens when the fragment has no
 * view.
 */
package app.dialog

import android.view.View
import android.widget.FrameLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class NitroOverlayObserver<T>(
    private val fragment: OrderScheduleSelectorFragment
) : Observer<NitroOverlayData> {
    override fun onChanged(nitroOverlayData: NitroOverlayData?) {
        nitroOverlayData?.let {
            (fragment.view?.findViewById<View>(R.id.parent_overlay) as? NitroOverlay<NitroOverlayData>)?.setItem(nitroOverlayData)
        }
        val type = nitroOverlayData?.overlayType
        // Only overlay type 1 shows the overlay; null data, a null type or any other value such as
        // 0 or 2 hides it.
        if (type == null || type != 1) {
            fragment.view?.findViewById<FrameLayout>(R.id.parent_overlay)?.visibility = View.GONE
        } else {
            fragment.view?.findViewById<FrameLayout>(R.id.parent_overlay)?.visibility = View.VISIBLE
        }
    }
}
