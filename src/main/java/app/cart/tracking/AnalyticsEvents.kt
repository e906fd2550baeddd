/*
 * Declares analytics hooks for cart, menu, checkout and payment events as one interface, so
 * callers report an event by calling a method with its data. Many methods take an Int event type
 * with a nullable OrderType and a source String. Most parameters are nullable, so an
 * implementation must accept absent values. The interface holds no state and fixes no call order.
 */
package app.cart.tracking

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.tracking.MessageType

interface AnalyticsEvents {

    fun trackCartPrompt(eventType: Int, orderType: OrderType?, source: String?, position: Int)
    fun trackOptInChange(value: Boolean?)
    /**
     * Counterpart of trackBatchRemove, with the same parameter types in the same order.
     */
    fun trackBatchAdd(itemId: Int, orderType: OrderType?, restaurantId: String?, source: String?, time: Int)
    fun trackBatchRemove(orderId: Int, orderType: OrderType?, restaurantId: String?, source: String?, time: Int)
    fun trackItemCustomization(eventType: Int, source: String?, item: MenuItemData, itemId: String?, orderType: OrderType?, priceFlag: Double?)
    /**
     * Here orderType is a String rather than an OrderType, and count is a non-null String.
     */
    fun trackMessage(itemId: Int, orderType: String?, orderId: String?, orderOption: String?, count: String)
    fun trackCheckoutStep(type: Int, orderType: OrderType?, zone: String?, zoneId: Int)
    fun trackRestaurantView(eventType: Int, isChecked: Boolean, restaurantName: String?, source: String?, id: Int, cartItemId: Int, value: String?, paymentMethod: String?, quantity: Int?)
    /**
     * orderId carries a nullable HashSet of MenuItemData, so repeated equal items collapse into
     * one entry, as the items' equality decides.
     */
    fun trackCartSummary(eventType: Int, source: String?, orderType: OrderType?, orderId: HashSet<MenuItemData>?, itemId: String?, amount: Double?)
    fun trackReorder(eventType: Int, orderType: OrderType?, value: String?, source: String?, paymentItemId: Int)
    /**
     * address maps each String key to a list of OrderItem, and paymentItemId carries the
     * OrderType.
     */
    fun trackCartOpened(restaurant: Restaurant?, orderId: String?, total: Double?, currency: String?, paymentItemId: OrderType?, address: HashMap<String, ArrayList<OrderItem>>?)
    fun trackCouponApplied(eventType: Int, value: String?, itemId: String?, isChecked: Boolean)
    fun trackCheckout(restaurantId: String?, total: String?, value: String?, source: String?, paymentMethod: String?, currency: String?, orderType: String?, isChecked: Boolean, hasDualReward: Boolean)
    fun trackOrderPlaced(value: String?, itemId: String?, source: String?, paymentItemId: OrderType?)
    fun trackItemRemoved(eventType: Int, orderType: OrderType?, restaurantId: String?, source: String?)
    /**
     * Of the thirteen parameters, name, value, position, quantity, amount and value2 are non-null,
     * so every caller must supply them.
     */
    fun trackItemAddedToCart(type: Restaurant?, cartItems: String?, currency: String?, name: Int, orderId: String?, value: Int, position: Int, quantity: Int, amount: Double, paymentItemId: OrderType?, value2: String, source: String?, paymentMethod: String?)
    fun trackPayment(type: String?, total: String?, coupon: String?, value: String?, status: String?, hasDualReward: Boolean, isChecked: Boolean)
    fun trackError(eventType: Int, value: String?, source: String?)
    /**
     * orderId is a non-null Boolean, while quantity and time are nullable Ints.
     */
    fun trackDeliveryDetails(type: String?, value: String?, eventType: Int, source: String?, count: String?, paymentItemId: String?, paymentMethod: String?, isChecked: Boolean, paymentStatus: String?, quantity: Int?, time: Int?, orderId: Boolean)
    fun trackOrderTypeView(eventType: Int, orderType: OrderType?)
    fun trackQuantityChange(orderId: Int, orderType: OrderType?, cartItemId: Int)
    fun trackTabSelected(eventType: Int, value: String?)
    fun trackItemEdit(count: Int, itemType: OrderType?, menuName: String?, orderType: String?)
    fun trackMessageShown(id: Int, itemId: String?, value: MessageType?, count: Double)
    fun trackBannerClick(eventType: Int, source: String?)
    fun trackRating(buttonId: Int, value: Int, source: Int, value2: String?)
    /**
     * quantity is a Boolean, and paymentMethod is a nullable list whose entries may also be null.
     */
    fun trackCustomizationSubmit(eventType: Int, source: String?, item: MenuItemData, paymentItemId: String?, quantity: Boolean, orderType: OrderType?, name: String?, paymentMethod: List<ZMenuItem?>?, priceFlag: Double?, isChecked: Boolean?)
    fun trackPageLoad(eventType: Int)

}
