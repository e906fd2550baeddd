/*
 * Supplies holders for ResDiningDetailRendererData rows in a card-width grid whose span count
 * defaults to 1. Each holder is built on a DiningDetailView instead of an inflated layout, and the
 * optional listener, which may be null, is handed to every view.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.restaurant.viewholders.DiningDetailView
import app.restaurant.viewholders.RendererContract
import com.library.zomato.ordering.data.ResDiningDetailRendererData

class DiningDetailRenderer(val diningDetailListener: RendererContract? = null, spanCount: Int = 1
): CardWidthRenderer<ResDiningDetailRendererData>(ResDiningDetailRendererData::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ResDiningDetailRendererData> {
        val view = DiningDetailView(context = parent.context, interaction = diningDetailListener)
        // The one DiningDetailView fills both constructor arguments of DelegatingViewHolder.
        return DelegatingViewHolder(view,view)
    }
}
