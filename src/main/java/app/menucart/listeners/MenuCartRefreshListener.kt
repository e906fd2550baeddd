/*
 * Receives refresh callbacks on the menu-cart screen and acts only on menu refreshes, by calling
 * the presenter's onDismiss when a presenter exists. ORP, cart, crystal, restaurant and search
 * refreshes are ignored.
 */
package app.menucart.listeners

import app.location.RefreshDispatcher
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.ui.lib.data.action.ORPRefreshPageData

class MenuCartRefreshListener(private val activity: MenuCartActivity) : RefreshDispatcher.RefreshListener {
    override fun onOrpRefresh(data: ORPRefreshPageData?) {}

    override fun onCartRefresh(data: CartRefreshPageData?) {}

    override fun onCrystalRefresh() {}

    override fun onRestaurantRefresh(data: RestaurantPageRefreshData?) {}

    override fun onMenuRefresh() {
        activity.presenter?.onDismiss()
    }

    override fun onSearchRefresh() {}
}
