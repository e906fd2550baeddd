/*
 * Turns refresh instructions carried in an action's data into calls on a RefreshListener or into
 * events on EventBusImpl. dispatchRefresh walks a list of RefreshPagesData and routes each item by
 * its page type. hasRefreshPages tests whether an action carries such a list, and postEvent and
 * refreshAll publish key-only events for pages that listen on the bus.
 */
package app.location

import app.events.Event
import app.events.EventBusImpl
import app.events.EventType
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.RefreshPagesData
import f.j.b.f.h.a.um

object RefreshDispatcher {
    /**
     * Action data that is not a list, elements that are not RefreshPagesData and unknown page
     * types are all skipped. Page data of the wrong class reaches the listener as null through the
     * as? casts.
     */
    fun dispatchRefresh(data: ActionItemData?, listener: RefreshListener?) {
        (data?.actionData as? List<*>)?.forEach { rawRefreshPage ->
            (rawRefreshPage as? RefreshPagesData)?.apply {
                val refreshPageData: Any? = refreshPageData
                when (refreshPageType) {
                    "restaurant" -> listener?.onRestaurantRefresh(refreshPageData as? RestaurantPageRefreshData)
                    "menu" -> listener?.onMenuRefresh()
                    "generic_order_listing" -> postEvent(
                        GenericOrderListingKey,
                        null
                    )
                    "search" -> {
                        // With a listener, onSearchRefresh returns Unit, which is non-null, so
                        // refreshAll runs only when no listener was given.
                        listener?.onSearchRefresh() ?: refreshAll()
                    }
                    "orp" -> listener?.onOrpRefresh(refreshPageData as? ORPRefreshPageData)
                    "generic_listing" -> {
                        postEvent(
                            ValdaLorKey,
                            null
                        )
                    }
                    "crystal" -> listener?.onCrystalRefresh()
                    "cart" -> listener?.onCartRefresh(refreshPageData as? CartRefreshPageData)
                }
            }
        }
    }

    /**
     * False for null data or for action data that is not a list; otherwise the result depends on
     * what um.K1 returns for the list and 0.
     */
    fun hasRefreshPages(data: ActionItemData?): Boolean {
        val actionData = data?.actionData
        return actionData is List<*> &&
                um.K1(actionData, 0) is RefreshPagesData
    }

    // events are published without payload
    fun postEvent(type: EventType, data: Any?) {
        EventBusImpl.publish(Event(type, null))
    }

    /**
     * Publishes the search page key before the search listing key.
     */
    fun refreshAll() {
        postEvent(SearchPageRefreshKey, null)
        postEvent(SearchListingRefreshKey, null)
    }

    interface RefreshListener {

        fun onCartRefresh(cartPageRefreshData: CartRefreshPageData?)

        fun onOrpRefresh(orpRefreshData: ORPRefreshPageData?)

        fun onRestaurantRefresh(restaurantPageRefreshData: RestaurantPageRefreshData?)

        fun onMenuRefresh()

        fun onSearchRefresh()

        fun onCrystalRefresh()
    }
}
