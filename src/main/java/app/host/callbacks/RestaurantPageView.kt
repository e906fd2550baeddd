package app.host.callbacks

import app.feed.items.FeedItemBase
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The restaurant page's callbacks to its host activity; the upload calls reach every tab fragment.
 */
interface RestaurantPageView {
    fun showItems(items: ArrayList<UniversalRvData>?)
    fun showMessage(message: String)
    fun removeUploadProgress(type: String)
    fun refreshReviewPage()
    fun hideLoading()
    fun updateUploadProgress(state: FeedItemBase)
    fun showSearchResults(items: ArrayList<UniversalRvData>, searchQuery: String)
    fun updateProgress(ratingProgress: Int, id: Int, animate: Boolean)
    fun setItems(items: ArrayList<UniversalRvData>?)
    fun addItem(item: UniversalRvData)
}
