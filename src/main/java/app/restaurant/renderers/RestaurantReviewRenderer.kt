/*
 * Creates review rows. It inflates the review layout, attaches a ReviewItemViewModel built with
 * the RestaurantDetailView listener, and returns a RestaurantReviewViewHolder. Tag interactions
 * from the review snippet go to a ReviewInteractionRelay, which reaches the same listener through
 * this renderer.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.host.calls.RestaurantDetailView
import app.restaurant.menu.viewholder.RestaurantReviewViewHolder
import app.rv.holders.DataBindingRenderer
import app.ui.binding3.ReviewSnippetBinding2
import app.util2.CommonHelpers
import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewData
import restaurant.reviews.ReviewItemViewModel
import com.application.zomato.R

class RestaurantReviewRenderer(val restaurantInteractionListener: RestaurantDetailView) : DataBindingRenderer<RestaurantReviewData>(RestaurantReviewData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CommonHelpers.inflateViewChecked(parent, "parent", R.layout.user_review_item, parent, false)
        val viewModel = ReviewItemViewModel(restaurantInteractionListener)
        val reviewSnippetBinding = ReviewSnippetBinding2.bind(view)
        reviewSnippetBinding.model = viewModel
        // A new relay is made for each holder, but every relay forwards to this renderer's single
        // listener.
        reviewSnippetBinding.reviewSnippet.setTagInteraction(ReviewInteractionRelay(this))
        return RestaurantReviewViewHolder(reviewSnippetBinding, viewModel)
    }
}
