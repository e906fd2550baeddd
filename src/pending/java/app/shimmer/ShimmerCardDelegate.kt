package app.shimmer

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.callbacks.BaseListener

import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ShimmerCardDelegate(val interaction: BaseListener) : CardWidthRenderer(ShimmerCardData::class.java) {
    override fun bindView(data: UniversalRvData, holder: DelegatingViewHolder) {
        // The cast is checked here, so a mismatched item fails with ClassCastException before the
        // base class binds it.
        data as ShimmerCardData
        super.bindView(data, holder)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        val overlayView = ShimmerCardView(parent.context).apply {
            this.setInteraction(interaction)
            this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The same view is passed twice, serving as both the item view and the data receiver.
        return DelegatingViewHolder(overlayView, overlayView)
    }
}
