package app.home.observers

import app.location.RefreshDispatcher
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.lib.data.action.ORPRefreshPageData

/**
 * Refreshes a home list when an action asks for the search (listing) pages to refresh; the cart,
 * ORP, restaurant, menu and crystal pages are other screens, which this home list leaves alone.
 */
class HomeRefreshCallback(private val homeFragment: HomeListFragment) : RefreshDispatcher.RefreshListener {

    override fun onSearchRefresh() {
        if (homeFragment.isAdded) {
            homeFragment.fetchInitialData()
        }
    }

    override fun onCartRefresh(cartPageRefreshData: CartRefreshPageData?) = Unit

    override fun onOrpRefresh(orpRefreshData: ORPRefreshPageData?) = Unit

    override fun onRestaurantRefresh(restaurantPageRefreshData: RestaurantPageRefreshData?) = Unit

    override fun onMenuRefresh() = Unit

    override fun onCrystalRefresh() = Unit
}
