/*
 * Builds and refreshes the restaurant rating row. createViewHolder inflates the rating layout,
 * gives a RestaurantRatingViewModel the RestaurantDetailView listener, hooks the star bar's rating
 * changes to a closure holding this renderer, and binds the view model into a BaseViewHolder.
 * rebindView serves partial updates by binding the first payload when it is
 * RestaurantRatingRendererData.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.host.calls.RestaurantDetailView
import app.ui.binding3.BaseRatingBarBinding as ResRatingBinding
import app.restaurant.detail.RestaurantRatingViewModel
import app.rv.holders.DataBindingRenderer
import app.util2.CommonHelpers
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.application.zomato.newRestaurant.viewrenderers.RatingItemVRCreateViewHolderClosure
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import ui.rv.snap.BaseViewHolder

class RestaurantRatingRenderer2(val restaurantInteractionListener: RestaurantDetailView): DataBindingRenderer<UniversalRvData>(RestaurantRatingRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CommonHelpers.inflateViewChecked(parent, "parent", R.layout.item_res_rating, parent, false)
        val viewModel = RestaurantRatingViewModel(restaurantInteractionListener)
        val ratingBar = view.findViewById<ZStarRatingBar>(R.id.ratingBar)
        // The rating listener is set on the view found by id before the binding is created. It
        // receives this renderer, not the view model.
        ratingBar.setOnRatingChangeListener(RatingItemVRCreateViewHolderClosure(this))

        val resRatingBinding = ResRatingBinding.bind(view)
        resRatingBinding.setRatingData(viewModel)
        return BaseViewHolder<RestaurantRatingRendererData, RestaurantRatingViewModel>(resRatingBinding, viewModel)
    }

    /**
     * The holder is cast to a generic BaseViewHolder type, which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun rebindView(
        item: UniversalRvData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {

        // The base rebind runs first. Then the first payload is passed to the holder's bind, or
        // null when the list is empty or the payload is another type.
        super.rebindView(item, holder, payloads)
        (holder as BaseViewHolder<RestaurantRatingRendererData, *>?)?.bind(payloads.getOrNull(0) as? RestaurantRatingRendererData)
    }
}
