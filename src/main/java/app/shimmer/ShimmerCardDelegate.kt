/*
 * Plugs shimmer placeholder cards into a recycler list: for ShimmerCardData items it builds a
 * full-width ShimmerCardView wired to the given listener, and binding is left to the
 * CardWidthRenderer base class.
 */
package app.shimmer

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.callbacks.BaseListener

import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ShimmerCardDelegate(val interaction: BaseListener) : CardWidthRenderer<ShimmerCardData>(ShimmerCardData::class.java) {
    override fun bindView(data: ShimmerCardData, holder: DelegatingViewHolder<ShimmerCardData>?) {
        super.bindView(data, holder)
    }

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ShimmerCardData> {
        val overlayView = ShimmerCardView(parent.context).apply {
            this.setInteraction(interaction)
            this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The card view fills both constructor slots; because it implements DataReceiver, it
        // serves as the data target as well as the item view.
        return DelegatingViewHolder(overlayView, overlayView)
    }
}
