package app.promo.listeners

import android.view.View
import com.library.tonguestun.faworderingsdk.fawpromo.view.FawPromoFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import androidx.lifecycle.Observer as u

class PromoListObserver<T>(val fragment: FawPromoFragment) : u<T> {
    override fun onChanged(list: T) {
        val fragment = fragment
        // A null list is ignored and leaves the current view state unchanged.
        val items = list as List<Any>?
        if (items != null) {
            // Showing content hides the overlay, the reverse of PromoOverlayObserver.
            fragment.binding?.contentContainer?.setVisibility(View.VISIBLE)
            fragment.binding?.overlay?.setVisibility(View.GONE)
            // Throws if the fragment's adapter value is not a UniversalAdapter.
            val adapter = fragment.adapter.value as UniversalAdapter
            adapter.setItems(items)
        }
    }
}
