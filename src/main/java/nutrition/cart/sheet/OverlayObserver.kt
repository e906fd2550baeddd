/*
 * Pushes overlay state into the sheet's overlay view. For any non-zero overlay type, it also hides
 * the header sections and the cart button and empties the list.
 */
package nutrition.cart.sheet

import android.view.View
import android.widget.LinearLayout
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.cart.view.NutritionCartBottomSheet
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class OverlayObserver<T>(val bottomSheet: NutritionCartBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as NitroOverlayData
        // Because the as? cast is used, a missing overlay view or one of another class makes
        // setItem skip instead of throwing.
        val overlay = bottomSheet.view?.findViewById<View>(R.id.overlay) as? NitroOverlay<NitroOverlayData>
        overlay?.setItem(data)

        // Zero leaves the current content visible. Once cleared, content comes back only through
        // later header, cart button and list updates.
        if (data.overlayType != 0) {
            bottomSheet.requireView().findViewById<View>(R.id.locationInfoContainer).visibility = View.GONE
            bottomSheet.requireView().findViewById<View>(R.id.deliveryInfoContainer).visibility = View.GONE
            bottomSheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.GONE

            bottomSheet.adapter.clear()
        }
    }
}
