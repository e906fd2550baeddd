/*
 * Shows a loaded promo list: a non-null value reveals the content, hides the overlay and replaces
 * the fragment adapter's items. A null value is ignored, and elements are cast to UniversalRvData
 * for the adapter.
 */
package app.promo.listeners

import android.view.View
import com.library.tonguestun.faworderingsdk.fawpromo.view.FawPromoFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class PromoListObserver<T>(val fragment: FawPromoFragment) : Observer<T> {
    override fun onChanged(list: T) {
        val fragment = fragment
        val items = list as List<Any>?
        if (items != null) {
            fragment.binding?.promoContent?.setVisibility(View.VISIBLE)
            fragment.binding?.promoOverlay?.setVisibility(View.GONE)
            val adapter: UniversalAdapter = fragment.adapter
            adapter.setItems(items as List<UniversalRvData>)
        }
    }
}
