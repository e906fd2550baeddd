package app.tour2

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * A screen that hosts the reviews list and hears when its reviews have been fetched: the first
 * page's curated header rows.
 */
interface ReviewPageParent {
    fun onReviewsFetched(reviews: List<UniversalRvData>?)
}
