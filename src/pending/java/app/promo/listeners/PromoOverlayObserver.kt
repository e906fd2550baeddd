package app.promo.listeners

import android.view.View
import com.library.tonguestun.faworderingsdk.fawpromo.view.FawPromoFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer as u

class PromoOverlayObserver<T>(val fragment: FawPromoFragment) : u<T> {
    override fun onChanged(overlayData: T) {
        val item = overlayData as NitroOverlayData?
        fragment.binding?.contentContainer?.setVisibility(View.GONE)
        fragment.binding?.overlay?.setVisibility(View.VISIBLE)
        fragment.binding?.overlay?.setItem(item)
    }
}
