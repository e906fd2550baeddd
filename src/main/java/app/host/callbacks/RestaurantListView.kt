/*
 * Adds calls for setting, appending and searching list items, and for updating a rating progress,
 * to the search view callbacks.
 */
package app.host.callbacks

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface RestaurantListView : RestaurantSearchView {

    fun setItems(items: ArrayList<UniversalRvData>?)
    fun addItem(item: UniversalRvData)
    fun showSearchResults(items: ArrayList<UniversalRvData>, searchQuery: String)
    fun updateProgress(ratingProgress: Int, id: Int, animate: Boolean)
}
