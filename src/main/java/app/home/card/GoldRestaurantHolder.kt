/*
 * Binds a restaurant tile on a gold plan page, sized at 60 percent of the card width. Taps are
 * reported to a GoldRestaurantListener, taken from the LegacyItem when it implements one.
 */
package app.home.card

import app.analytics2.AnalyticsEvent
import app.list.item.LegacyItem
import app.ui.listing.BaseHrvRestaurantViewModel
import com.application.zomato.red.data.DeeplinkRestaurantCompact
import com.application.zomato.red.data.GoldRestaurantTilesData

class GoldRestaurantHolder(item: LegacyItem?) : BaseHrvRestaurantViewModel<DeeplinkRestaurantCompact>() {
    private var listener: GoldRestaurantListener? = null

    init {
        if(item is GoldRestaurantListener) {
            listener = item
        }
    }

    /**
     * Truncates toward zero, so a 500 px card width gives 300, and 333 gives 199.
     */
    override fun getWidth() = (getCardWidth() * 0.6).toInt()

    override fun onDetailClick() {
        data?.innerData?.let {
            listener?.onRestaurantClicked(it)
        }
    }

    override fun onPrimaryClick() {
        val event = AnalyticsEvent.builder()
        event.eventName = "restaurant_page_visited"
        event.variable1 = "gold_plan_page"
        event.variable2 = "button_tap"
        // An absent restaurant id is sent as an empty string.
        event.variable3 = data?.innerData?.id?.toString() ?: ""
        event.send()

        (data as? GoldRestaurantTilesData)?.trackClick()
    }

    interface GoldRestaurantListener {
        fun onRestaurantClicked(data: DeeplinkRestaurantCompact)
    }
}
