/*
 * Pushes overlay data into the sheet's overlay view and adjusts the rest of the sheet by the
 * overlay type.
 */
package app.tips.cart

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayObserver(val bottomSheet: TipsCartBottomSheet) : Observer<NitroOverlayData> {
    override fun onChanged(t: NitroOverlayData) {
        bottomSheet.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)?.setItem(t)
        // Any type other than 0 hides the cart button; type 1 also empties the item list, while 0
        // leaves both.
        if (t.overlayType != 0)
            bottomSheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.GONE
        if (t.overlayType == 1)
            bottomSheet.adapter.clear()
    }
}
