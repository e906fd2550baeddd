/*
 * Wraps a NitroOverlay as a full-width, wrap-content list item. reset gives the overlay a fresh
 * NitroOverlayData. bindLabel sets overlay type 1 and a click handler that calls
 * provider.handleLoadMorePayload. bindData switches the overlay to type 2. All three ignore the
 * values passed to them.
 */
package app.edition.snippet.imagetext

import android.content.Context
import android.view.ViewGroup
import app.ui.rv.holder.AbstractItemViewHolder
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class OverlayViewHolder(context: Context, private val provider: UniversalAdapter.LoadMoreProvider) :
    AbstractItemViewHolder(
        NitroOverlay<NitroOverlayData>(context, 3)) {

    private val overlay: NitroOverlay<NitroOverlayData> = (itemView as NitroOverlay<NitroOverlayData>)
        .apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    override fun reset() {
        overlay.setItem(NitroOverlayData().apply {
            sizeType = 3
            progressBarType = 0
        })
    }

    override fun bindLabel(data: Any?, label: String?) {
        overlay.overlayType = 1
        overlay.overlayClickInterface = object : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
            // The clicked overlay data is ignored; every click just forwards to the provider.
            override fun onOverlayClick(data: NitroOverlayData) {
                provider.handleLoadMorePayload()
            }
        }
    }

    override fun bindData(item: Any?) {
        overlay.overlayType = 2
    }
}
