package app.menu

import app.analytics2.AnalyticsEvent
import com.library.zomato.ordering.data.Restaurant

/**
 * The menu's taps, toggles and selections in the customisation sheet and the menu search: each
 * call sends one event, the event type first, then the call's values in the order given (var1 to
 * var6 as fields, var7 on as extra params).
 */
object MenuTrackingHelper {

    private fun send(eventName: String, vararg values: Any?) {
        val builder = AnalyticsEvent.builder().setEventName(eventName)
        values.forEachIndexed { index, value ->
            val text = value?.toString() ?: ""
            when (index + 1) {
                1 -> builder.variable1 = text
                2 -> builder.variable2 = text
                3 -> builder.variable3 = text
                4 -> builder.variable4 = text
                5 -> builder.variable5 = text
                6 -> builder.variable6 = text
                else -> builder.putVariable(index + 1, text)
            }
        }
        builder.send()
    }

    /**
     * The menu's change-location tap: the restaurant's id, the menu screen (delivery, pickup or
     * quick meals) and whether the restaurant delivers to the user's address.
     */
    @JvmStatic
    fun trackChangeLocationClick(restaurant: Restaurant?, screenName: String, restaurantDelivers: Boolean) =
        send("MenuChangeLocationTapped", restaurant?.id ?: 0, screenName, restaurantDelivers)

    fun trackItemTap(eventType: Int, parentItemId: String, itemId: String?, dishCategoryRank: Int, quantity: Int, price: Boolean) =
        send("MenuCustomisationItemTapped", eventType, parentItemId, itemId, dishCategoryRank, quantity, price)

    fun trackTabItemTap(eventType: Int, parentItemId: String, itemId: String?, dishCategoryRank: Int, tabTitle: String, quantity: Int, price: Boolean) =
        send("MenuCustomisationTabItemTapped", eventType, parentItemId, itemId, dishCategoryRank, tabTitle, quantity, price)

    fun trackToggle(eventType: Int, tabTitle: String, value: Boolean) =
        send("MenuToggleChanged", eventType, tabTitle, value)

    fun trackItemSelect(eventType: Int, parentItemId: String, itemId: String?, dishCategoryRank: Int, quantity: Int, selected: Boolean) =
        send("MenuCustomisationItemSelected", eventType, parentItemId, itemId, dishCategoryRank, quantity, selected)

    fun trackButtonClick(eventType: Int, buttonTitle: String, price: Boolean) =
        send("MenuButtonClicked", eventType, buttonTitle, price)

    fun trackSearchResult(eventType: Int, itemId: String?, menuName: String?, dishCategoryRank: Int, searchParams: String, value: Boolean) =
        send("MenuSearchResultTapped", eventType, itemId, menuName, dishCategoryRank, searchParams, value)
}
