package app.cart.tracking

import app.menu.MenuTrackingHelper
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType

/**
 * Implementation of [CartTracker] that forwards to [MenuAnalyticsTracker] and [MenuTrackingHelper].
 */
object CartTrackingForwarder : CartTracker {
    override fun addItem(eventType: Int, orderType: OrderType, id: String, category: String, quantity: Int) {
        MenuAnalyticsTracker.trackBatchAdd(eventType, orderType, id, category, quantity)
    }

    override fun removeItem(eventType: Int, orderType: OrderType, id: String, category: String, quantity: Int) {
        MenuAnalyticsTracker.trackBatchRemove(eventType, orderType, id, category, quantity)
    }

    /**
     * Passes only the item's id and dish category rank, not the whole item.
     */
    override fun trackItemTap(eventType: Int, parentItemId: String, item: ZMenuItem, quantity: Int, price: Boolean) {
        MenuTrackingHelper.trackItemTap(eventType, parentItemId, item.getId(), item.getDishCategoryRank(), quantity, price)
    }

    override fun trackTabItemTap(eventType: Int, parentItemId: String, menuItem: ZMenuItem, tabTitle: String, quantity: Int, price: Boolean) {
        MenuTrackingHelper.trackTabItemTap(eventType, parentItemId, menuItem.getId(), menuItem.getDishCategoryRank(), tabTitle, quantity, price)
    }

    /**
     * A null value is reported as false.
     */
    override fun trackToggle(eventType: Int, tabTitle: String, value: Boolean?) {
        MenuTrackingHelper.trackToggle(eventType, tabTitle, value ?: false)
    }

    override fun trackItemSelect(eventType: Int, parentItemId: String, item: ZMenuItem, quantity: Int, v: Boolean) {
        MenuTrackingHelper.trackItemSelect(eventType, parentItemId, item.getId(), item.getDishCategoryRank(), quantity, v)
    }

    override fun trackButtonClick(eventType: Int, buttonTitle: String, price: Boolean) {
        MenuTrackingHelper.trackButtonClick(eventType, buttonTitle, price)
    }

    /**
     * boolPrice is passed by name; the other arguments are passed by position in the order
     * received.
     */
    override fun trackSearchItemAdd(eventType: Int, restaurantId: String?, item: ZMenuItem, searchParams: String, flag: Boolean, orderType: OrderType, data: CustomizationHelperData?, quantity: String?, source: Double?, boolPrice: Boolean?) {
        MenuAnalyticsTracker.trackMenuItemChange(eventType, restaurantId, item, searchParams, flag, orderType, data, quantity, source, boolPrice = boolPrice)
    }

    /**
     * The item's menu name also goes to the tracker here, unlike the other tap calls.
     */
    override fun trackSearchResult(eventType: Int, item: ZMenuItem, searchParams: String, value: Boolean) {
        MenuTrackingHelper.trackSearchResult(eventType, item.getId(), item.getMenuName(), item.getDishCategoryRank(), searchParams, value)
    }
}
