/*
 * Holds the RestaurantItem for a review card and the listener for card clicks. The card starts
 * with an item built from an empty RestaurantCompact, and setItem swaps the item and notifies
 * bound views.
 */
package app.restaurant.detail

import app.feed.items.RestaurantItem
import ui.rv.snap.BaseViewModel
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class ReviewCardViewModel(
      val listener: ReviewCardListener?
) : BaseViewModel<Any?>() {

    var item: RestaurantItem? = RestaurantItem(RestaurantCompact(), 0)

    override fun setItem(data: Any?) {
        item = data as RestaurantItem?
        notifyChange()
    }

    interface ReviewCardListener {
        fun onReviewCardClicked()
    }
}
