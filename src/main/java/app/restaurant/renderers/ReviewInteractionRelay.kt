/*
 * Forwards review snippet events to the renderer's RestaurantDetailView. A tag click becomes
 * addReviewTag, and a selected category passes its review to onReviewAdded.
 */
package app.restaurant.renderers

import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag
import review.listeners.ReviewCategoryListener

class ReviewInteractionRelay(val renderer: RestaurantReviewRenderer) : ReviewCategoryListener {
    override fun onTagClick(tag: ReviewTag) {
        renderer.restaurantInteractionListener.addReviewTag(tag)
    }

    override fun onReviewCategorySelected(review: Review?, categoryID: String?) {
        val v = renderer.restaurantInteractionListener
        val res = review
        // A null review is dropped. categoryID is never forwarded.
        if (res != null) {
            v.onReviewAdded(res)
        }
    }

}
