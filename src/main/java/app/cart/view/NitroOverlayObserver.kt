/*
 * Applies overlay data to the fragment's overlay view and adjusts the screen around it. Any
 * overlay type other than 0 hides the cart button container and turns the back button white. Type
 * 0 shows the container and makes the back button dark grey.
 */
package app.cart.view

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZIconFontTextView

class NitroOverlayObserver<T>(val cartFragment: LorneVioV2CartFragment) : Observer<T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onChanged(p0: T) {
        val overlayData = p0 as NitroOverlayData
        overlayData.let {
            (cartFragment.requireView().findViewById<View>(R.id.overlay) as NitroOverlay<NitroOverlayData>).setItem(it)
            val isOverlayVisible = it.overlayType != 0
            cartFragment.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = if (isOverlayVisible) View.GONE else View.VISIBLE
            // Type 1 also clears the adapter, which empties the list under the overlay.
            if (it.overlayType == 1)
                cartFragment.adapter.apply { this.clear() }
            val colorRes: Int = if (isOverlayVisible) R.color.sushi_white else R.color.sushi_grey_900
            // This uses the deprecated getColor that takes no theme, which the suppression covers.
            val backButtonColor = cartFragment.resources.getColor(colorRes)
            cartFragment.requireView().findViewById<ZIconFontTextView>(R.id.backButton).setTextColor(backButtonColor)
        }
    }
}
