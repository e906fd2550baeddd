/*
 * Renders a horizontal rail of pills as one list item, backed by a HorizontalPillView. The first
 * bind of each data object reports a rail impression and marks that object as tracked. Partial
 * rebinds walk the payloads: a scroll request is range-checked against the pill count and posted
 * to the inner pill list, and a per-pill payload replaces one item in the pill adapter.
 */
package app.search.autosuggest.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.rv.holders.HorizontalListRenderer.RailImpressionListener
import app.rv.holders.HorizontalListRenderer.HorizontalListPayload.ScrollToPayload
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillViewProcessScrollPayloadClosure
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.postWhenAttached

class HorizontalPillAdapter(val pillClickListener: PillView.PillListener? = null, val impressionListener: RailImpressionListener? = null) : CardWidthRenderer<HorizontalPillRvData>(HorizontalPillRvData::class.java) {

    override fun bindView(data: HorizontalPillRvData, holder: DelegatingViewHolder<HorizontalPillRvData>?) {
        super.bindView(data, holder)
        // The flag lives on the data object, so it survives view recycling, but a new data object
        // for the same rail reports again.
        if (!data.isTracked) {
            impressionListener?.onHorizontalRailImpression(data, null)
            data.isTracked = true
        }
    }

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<HorizontalPillRvData> {
        val pillView = HorizontalPillView(parent.context, null, 0, pillClickListener)
        return DelegatingViewHolder(pillView, pillView)
    }

    override fun rebindView(data: HorizontalPillRvData, holder: DelegatingViewHolder<HorizontalPillRvData>?, payloads: MutableList<Any>) {
        super.rebindView(data, holder, payloads)

        payloads.forEach {
            when (it) {
                is ScrollToPayload -> {
                    val cardSize = data.horizontalListItems.size
                    // An out-of-range position skips only this payload, e.g. with 3 pills a
                    // position of 3 or -1 returns from this iteration and the later payloads are
                    // still handled.
                    if (cardSize == 0 || it.position !in 0 until cardSize) return@forEach
                    (holder?.itemView as? HorizontalPillView)?.apply {
                        // The scroll closure is posted to the inner pill list and runs only once
                        // that list is attached.
                        findViewById<ZTouchInterceptRecyclerView>(R.id.pillRv)?.postWhenAttached(HorizontalPillViewProcessScrollPayloadClosure(this, it))
                    }
                }
                is PillPayload.PillItemPayload -> {
                    (holder?.itemView as? HorizontalPillView)?.apply {
                        (it.payload as? PillRenderer.PillData)?.let { pillData ->
                            adapter.updateItem(it.index, pillData)
                        }
                    }
                }
            }
        }
    }

    /**
     * PillItemPayload carries a pill index and its new data; a payload that is not PillData is
     * ignored.
     */
    sealed class PillPayload {
        class PillItemPayload(val index: Int, val payload: Any? = null) : PillPayload()
    }
}
