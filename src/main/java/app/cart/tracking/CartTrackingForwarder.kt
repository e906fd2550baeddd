/*
 * Each CartTracker call is relayed in its own order of arguments. ZMenuItem arguments are reduced
 * to their id and dish category rank, and for search results also to the menu name. A null toggle
 * value becomes false. The object is stateless and adds no checks of its own, so whatever a caller
 * passes reaches the target unchanged.
 */
package app.cart.tracking

import app.menu.MenuTrackingHelper
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType

/**
 * Implementation of [CartTracker] that forwards to [MenuAnalyticsTracker] and [MenuTrackingHelper].
 */
object CartTrackingForwarder : CartTracker {
    /**
     * Arguments pass through by position, so reordering this method's parameters changes what
     * MenuAnalyticsTracker receives.
     */
    override fun addItem(resId: Int, orderType: OrderType, parentItemId: String, item: String, rank: Int) {
        MenuAnalyticsTracker.trackBatchAdd(resId, orderType, parentItemId, item, rank)
    }

    override fun removeItem(resId: Int, orderType: OrderType, parentItemId: String, itemName: String, rank: Int) {
        MenuAnalyticsTracker.trackBatchRemove(resId, orderType, parentItemId, itemName, rank)
    }

    override fun trackItemTap(resId: Int, parentItemId: String, menuItem: ZMenuItem, index: Int, isPickup: Boolean) {
        // Only getId() and getDishCategoryRank() of the item reach the helper, followed by index
        // and isPickup unchanged.
        MenuTrackingHelper.trackItemTap(resId, parentItemId, menuItem.getId(), menuItem.getDishCategoryRank(), index, isPickup)
    }

    override fun trackTabItemTap(resId: Int, parentItemId: String, menuItem: ZMenuItem, tabTitle: String, tabIndex: Int, isPickup: Boolean) {
        MenuTrackingHelper.trackTabItemTap(resId, parentItemId, menuItem.getId(), menuItem.getDishCategoryRank(), tabTitle, tabIndex, isPickup)
    }

    override fun trackToggle(eventType: Int, tabTitle: String, value: Boolean?) {
        // A null value is sent as false; for example, trackToggle(1, "Veg", null) reports false.
        MenuTrackingHelper.trackToggle(eventType, tabTitle, value ?: false)
    }

    override fun trackItemSelect(eventType: Int, parentItemId: String, item: ZMenuItem, quantity: Int, v: Boolean) {
        MenuTrackingHelper.trackItemSelect(eventType, parentItemId, item.getId(), item.getDishCategoryRank(), quantity, v)
    }

    override fun trackButtonClick(eventType: Int, buttonTitle: String, price: Boolean) {
        MenuTrackingHelper.trackButtonClick(eventType, buttonTitle, price)
    }

    override fun trackSearchItemAdd(eventType: Int, restaurantId: String?, item: ZMenuItem, searchParams: String, flag: Boolean, orderType: OrderType, data: CustomizationHelperData?, quantity: String?, source: Double?, boolPrice: Boolean?) {
        // boolPrice is passed by name, while every other argument goes by position.
        MenuAnalyticsTracker.trackMenuItemChange(eventType, restaurantId, item, searchParams, flag, orderType, data, quantity, source, boolPrice = boolPrice)
    }

    override fun trackSearchResult(resId: Int, card: ZMenuItem, searchPhrase: String, isPickup: Boolean) {
        // Search results also pass the item's menu name, placed between its id and its dish
        // category rank.
        MenuTrackingHelper.trackSearchResult(resId, card.getId(), card.getMenuName(), card.getDishCategoryRank(), searchPhrase, isPickup)
    }
}
