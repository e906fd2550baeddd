/*
 * Observer that passes NitroOverlayData to the fragment's parent_overlay view and shows or hides
 * that view. The item is set only when the data is non-null, but visibility is updated on every
 * change. If the fragment has no view, both steps do nothing.
 */
package obrira.view

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

internal class OverlayObserver<T>(private val fragment: ObriRaFragment) : Observer<T> {
    override fun onChanged(data: T) {
        val itemData = data as NitroOverlayData?
        itemData?.also {
            (fragment.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.parent_overlay))?.setItem(
                it
            )
        }
        // Only overlay type 1 keeps the overlay visible
        when(itemData?.overlayType) {
            // Null data also falls to the else branch, because itemData?.overlayType is then null.
            // For example, null data or overlayType 0 both give GONE.
            1 -> {
                val parent_overlay = fragment.view?.findViewById<FrameLayout>(R.id.parent_overlay)
                if (parent_overlay != null) {
                    parent_overlay.visibility = View.VISIBLE
                }
            }
            else -> {
                val parent_overlay = fragment.view?.findViewById<FrameLayout>(R.id.parent_overlay)
                if (parent_overlay != null) {
                    parent_overlay.visibility = View.GONE
                }
            }
        }
    }
}
