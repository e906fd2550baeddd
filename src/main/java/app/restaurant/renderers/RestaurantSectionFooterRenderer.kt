/*
 * Renders section footers as a SectionFooterView built in code with the screen callbacks. That
 * view is passed to DelegatingViewHolder twice: once as the holder's view and once as its second
 * argument.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.host.callbacks.RestaurantScreenCallbacks
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.restaurant.viewholders.SectionFooterView
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionFooterRendererData

class RestaurantSectionFooterRenderer(val interaction: RestaurantScreenCallbacks): CardWidthRenderer<RestaurantSectionFooterRendererData>(RestaurantSectionFooterRendererData::class.java, 1) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<RestaurantSectionFooterRendererData> {
        // No layout is inflated here. The view is constructed directly from the parent's context
        // and receives the interaction callbacks itself.
        val view = SectionFooterView(parent.context, interaction = interaction)
        return DelegatingViewHolder(view, view)
    }

}
