/*
 * Shows the observed overlay data in the fragment's overlay view, hides the cart button container
 * for any non-zero overlay type, and also clears the fragment's adapter when the type is 1.
 */
package app.ralrerio.cartpage.view

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class CartOverlayObserver<T>(private val fragment: RalreRioCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val item = t as NitroOverlayData
        val overlay = fragment.requireView().findViewById<View>(R.id.overlay) as NitroOverlay<NitroOverlayData>
        overlay.setItem(item)
        // Type 0 leaves the container's visibility as it was; nothing here makes it visible again.
        if (item.overlayType != 0) {
            val layout: LinearLayout = fragment.requireView().findViewById(R.id.cartButtonContainer)
            layout.visibility = View.GONE
        }
        if (item.overlayType == 1) {
            fragment.adapter.clear()
        }
    }
}
