/*
 * Declares a tracking contract for batch add and remove, item and tab taps, toggles, item
 * selection, button clicks and search events. CartTrackingForwarder implements it by relaying each
 * call. Callers hand over whole ZMenuItem objects, and the implementation picks out the fields it
 * needs.
 */
package app.cart.tracking

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType

interface CartTracker {
    fun addItem(resId: Int, orderType: OrderType, parentItemId: String, item: String, rank: Int)
    fun removeItem(resId: Int, orderType: OrderType, parentItemId: String, itemName: String, rank: Int)
    fun trackItemTap(resId: Int, parentItemId: String, menuItem: ZMenuItem, index: Int, isPickup: Boolean)
    fun trackTabItemTap(resId: Int, parentItemId: String, menuItem: ZMenuItem, tabTitle: String, tabIndex: Int, isPickup: Boolean)
    /**
     * value may be null, and the forwarder reports null as false.
     */
    fun trackToggle(eventType: Int, tabTitle: String, value: Boolean?)
    fun trackItemSelect(eventType: Int, parentItemId: String, item: ZMenuItem, quantity: Int, v: Boolean)
    fun trackButtonClick(eventType: Int, buttonTitle: String, price: Boolean)
    fun trackSearchItemAdd(eventType: Int, restaurantId: String?, item: ZMenuItem, searchParams: String, flag: Boolean, orderType: OrderType, data: CustomizationHelperData?, quantity: String?, source: Double?, boolPrice: Boolean?)
    fun trackSearchResult(resId: Int, card: ZMenuItem, searchPhrase: String, isPickup: Boolean)
}
