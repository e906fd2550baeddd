package app.snippet.actions

import app.location.RefreshDispatcher
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import f.j.b.f.h.a.um

/**
 * Reacts only to the crystal refresh; every other page refresh is a no-op.
 */
class PageRefreshListener : RefreshDispatcher.RefreshListener {
    override fun onOrpRefresh(data: ORPRefreshPageData?) {}

    override fun onCartRefresh(data: CartRefreshPageData?) {}

    override fun onRestaurantRefresh(data: RestaurantPageRefreshData?) {}

    override fun onMenuRefresh() {}

    override fun onSearchRefresh() {}

    override fun onCrystalRefresh() {
        // Turns loading on when um.f_4 is set and does nothing when it is null.
        um.f_4?.setLoading(true)
    }
}
