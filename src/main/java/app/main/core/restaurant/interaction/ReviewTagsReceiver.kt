package app.main.core.restaurant.interaction

import com.application.zomato.review.display.model.SearchableTag

/**
 * A review list that filters by the tags picked in the review search.
 */
interface ReviewTagsReceiver {
    fun onTagsSelected(tags: ArrayList<SearchableTag>)
}
