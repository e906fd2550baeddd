/*
 * Builds view holders for FwPromoData rows. Each holder wraps a new PromoItemView that gets this
 * adapter's listener, and the same view is passed as both DelegatingViewHolder arguments.
 */
package app.promo.ui.item

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.promo.ui.item.PromoItemView.PromoItemListener
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.tonguestun.faworderingsdk.fawpromo.view.rv.fwpromo.FwPromoData

class PromoItemAdapter(private val listener: PromoItemListener? = null) :
    CardWidthRenderer<FwPromoData>(FwPromoData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<FwPromoData> {
        val itemView = PromoItemView(parent.getContext(), listener = listener)
        return DelegatingViewHolder(itemView, itemView)
    }
}
