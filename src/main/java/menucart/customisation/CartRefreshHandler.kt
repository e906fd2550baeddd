/*
 * Turns refresh signals from RefreshDispatcher into actions for the cart screen. A cart refresh
 * re-runs the view model's refresh, and a menu refresh publishes an event-bus Event keyed by
 * CanonicalKeyZeta with a null payload. A search refresh asks the dispatcher to refresh all
 * listeners, while restaurant, crystal and ORP refreshes are ignored.
 */
package menucart.customisation

import app.events.Event
import app.events.EventBusImpl
import app.location.CanonicalKeyZeta
import app.location.RefreshDispatcher
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.lib.data.action.ORPRefreshPageData

class CartRefreshHandler(
    private val viewModel: CartFragmentViewModel
) : RefreshDispatcher.RefreshListener {

    /**
     * The refresh data is ignored; every cart refresh triggers the same full refresh.
     */
    override fun onCartRefresh(refreshData: CartRefreshPageData?) {
        viewModel.refresh()
    }

    override fun onRestaurantRefresh(refreshData: RestaurantPageRefreshData?) = Unit

    override fun onCrystalRefresh() = Unit

    override fun onMenuRefresh() {
        EventBusImpl.publish(Event(CanonicalKeyZeta, null))
    }

    override fun onSearchRefresh() {
        RefreshDispatcher.refreshAll()
    }

    override fun onOrpRefresh(refreshData: ORPRefreshPageData?) = Unit
}
