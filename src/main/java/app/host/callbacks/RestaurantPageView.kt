package app.host.callbacks

import app.feed.items.FeedItemBase
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Declares showError with a nullable message, unlike RestaurantSearchView.
 */
interface RestaurantPageView {
    fun showItems(items: ArrayList<UniversalRvData>)
    fun showMessage(message: String)
    fun showError(message: String?)
    fun showLoading()
    fun hideLoading()
    fun showFilters(data: FeedItemBase?)
    fun showSearchResults(items: ArrayList<UniversalRvData>, searchQuery: String)
    fun updateProgress(ratingProgress: Int, id: Int, animate: Boolean)
    fun setItems(items: ArrayList<UniversalRvData>)
    fun addItem(item: UniversalRvData)
}
