/*
 * Callbacks for a screen's search bar, filters, loading and error states, and for binding the
 * shopfront view state.
 */
package app.host.callbacks

import app.feed.items.FeedItemBase
import app.restaurant.detail.RestaurantShopfrontViewModel
import com.application.zomato.review.display.model.SearchableTag

interface RestaurantSearchView {
    fun showError(message: String)
    fun onSearchCleared()
    fun showLoading()
    fun hideSearch()
    fun setSearchEnabled(enable: Boolean)
    fun showFilters(data: FeedItemBase?)
    fun bindViewState(viewState: RestaurantShopfrontViewModel)
    fun showSearchableTags(configTags: ArrayList<SearchableTag>?)
}
