/*
 * Switches the promo screen to its overlay view, hiding the content, and passes the observed
 * value, cast to NitroOverlayData, to that overlay.
 */
package app.promo.listeners

import android.view.View
import com.library.tonguestun.faworderingsdk.fawpromo.view.FawPromoFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class PromoOverlayObserver<T>(val fragment: FawPromoFragment) : Observer<T> {
    override fun onChanged(overlayData: T) {
        val item = overlayData as NitroOverlayData?
        fragment.binding?.promoContent?.setVisibility(View.GONE)
        fragment.binding?.promoOverlay?.setVisibility(View.VISIBLE)
        fragment.binding?.promoOverlay?.setItem(item)
    }
}
