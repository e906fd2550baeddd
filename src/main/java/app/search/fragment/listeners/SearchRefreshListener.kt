/*
 * Listens to refresh dispatches and reacts only to a search refresh, which calls the fragment's
 * refresh. The restaurant, crystal, menu, cart and ORP callbacks have empty bodies, so those
 * refreshes do not touch this screen.
 */
package app.search.fragment.listeners

import app.location.RefreshDispatcher
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.lib.data.action.ORPRefreshPageData

class SearchRefreshListener(private val fragment: SearchV14Fragment) : RefreshDispatcher.RefreshListener {
    override fun onSearchRefresh() {
        fragment.refresh()
    }

    override fun onRestaurantRefresh(data: RestaurantPageRefreshData?) {
    }

    override fun onCrystalRefresh() {
    }

    override fun onMenuRefresh() {
    }

    override fun onCartRefresh(data: CartRefreshPageData?) {
    }

    override fun onOrpRefresh(data: ORPRefreshPageData?) {
    }
}
