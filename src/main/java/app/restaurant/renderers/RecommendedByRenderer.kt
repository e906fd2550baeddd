/*
 * Creates holders for ItemRecommendedByData rows. It inflates the recommended-by card layout,
 * binds it through RoundedImageBinding2, and links one new RecommendedByViewModel to both the
 * binding and the returned BaseViewHolder.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.host.calls.RestaurantDetailView
import app.restaurant.detail.RecommendedByViewModel
import app.rv.holders.DataBindingRenderer
import app.ui.binding3.RoundedImageBinding2
import app.util2.CommonHelpers
import com.application.zomato.newRestaurant.viewmodel.ItemRecommendedByData
import ui.rv.snap.BaseViewHolder
import com.application.zomato.R

class RecommendedByRenderer(val restaurantInteractionListener: RestaurantDetailView): DataBindingRenderer<ItemRecommendedByData>(ItemRecommendedByData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CommonHelpers.inflateViewChecked(parent, "parent", R.layout.item_res_recommended_by_card, parent, false)
        val roundedImageBinding = RoundedImageBinding2.bind(view)
        val viewModel = RecommendedByViewModel()
        // setModel attaches the view model to the binding. The same object then goes to the
        // holder, so the layout and the holder share one instance per row.
        roundedImageBinding.setModel(viewModel)
        return BaseViewHolder<ItemRecommendedByData, RecommendedByViewModel>(roundedImageBinding, viewModel)
    }
}
