/*
 * Creates rating-histogram card rows for ResRatingHistogramData. Each holder inflates
 * res_rating_card_layout, binds it with RatingCardBinding, and sets a new RatingHistogramViewModel
 * as the binding's model.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.host.calls.RestaurantDetailView
import app.rv.holders.DataBindingRenderer
import restaurant.reviews.RatingHistogramViewModel
import app.ui.binding3.RatingCardBinding
import ui.rv.snap.BaseViewHolder
import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingHistogramData

class ResRatingHistogramRenderer(private val interactionListener: RestaurantDetailView) : DataBindingRenderer<ResRatingHistogramData>(ResRatingHistogramData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<ResRatingHistogramData, RatingHistogramViewModel> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.res_rating_card_layout, parent, false)
        val binding = RatingCardBinding.bind(view)
        val viewModel = RatingHistogramViewModel()
        binding.setModel(viewModel)
        // The generic BaseViewHolder receives the same binding and view model, so the model the
        // layout reads is the one the holder holds.
        return BaseViewHolder<ResRatingHistogramData, RatingHistogramViewModel>(binding, viewModel)
    }
}
