/*
 * Applies each DineHistoryPageModel emission to the fragment. The header, overlay and list items
 * are updated only when their flags are set. Payloads are always applied, and afterwards the model
 * is told they were consumed.
 */
package app.dine.history.orderdetails.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class PageModelObserver <T> (private val fragment: DineHistoryOrderFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast is unchecked, so this observer may only watch DineHistoryPageModel values.
        val model = value as DineHistoryPageModel
        fragment.run {
            if(model.updatePageHeader) {
                model.pageHeaderData?.let { listener?.onHeaderReady(it) }
            }
            // If the fragment has no view, the null lookup result is cast to NitroOverlay and
            // throws.
            if (model.updateNitroOverlay) (view?.findViewById<View>(R.id.overlay) as NitroOverlay<NitroOverlayData>).setItem(model.nitroOverlayData)
            if (model.updateRvItems) adapter.setItems(model.rvItems)
            DineUtils.applyPayloadsToAdapter(model.rvPayloads, adapter)
        }
        // Runs after applyPayloadsToAdapter, so payloads are marked consumed only after the
        // adapter has received them.
        model.rvPayloadsConsumed()
    }
}
