/*
 * Creates view holders for RestaurantReviewHighlightsData rows: item_res_review_highlights is
 * inflated, bound through RatingBinding, and given a ReviewHighlightsViewModel that wraps the
 * RestaurantDetailView passed to the constructor.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.host.calls.RestaurantDetailView
import app.ui.binding3.RatingBinding
import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewHighlightsData
import restaurant.reviews.ReviewHighlightsViewModel
import ui.rv.snap.BaseViewHolder
import com.application.zomato.R

class ReviewHighlightsRenderer constructor(private val interactionListener: RestaurantDetailView) : DataBindingRenderer<RestaurantReviewHighlightsData>(RestaurantReviewHighlightsData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.item_res_review_highlights, parent, false)
        val viewModel = ReviewHighlightsViewModel(interactionListener)
        val binding = RatingBinding.bind(layoutView)
        binding.setItem(viewModel)
        // Unlike the other data-binding renderers here, this holder also receives the inflated
        // view alongside the binding and view model.
        return BaseViewHolder<RestaurantReviewHighlightsData, ReviewHighlightsViewModel>(layoutView, binding, viewModel)
    }
}
