/*
 * Turns menu and cart actions into analytics events, one event per call with nothing kept between
 * calls. Each public method builds an event name, usually the order-flow prefix from flowPrefix
 * followed by a fixed suffix, and passes its values to send. send places the values by position,
 * so the order of arguments in each send call is what sets each variable's number. Most methods
 * are overrides whose parameter names do not always match what is sent, so the send argument list
 * is what to go by. The three customisation helpers send nothing; they only build lists and JSON
 * text for callers.
 */
package app.cart.tracking

import app.analytics2.AnalyticsEvent
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.tracking.MessageType
import org.json.JSONArray
import org.json.JSONObject

/**
 * The menu and cart analytics: each call sends one event whose variables are the call's values,
 * in the order given (var1 to var6 as fields, var7 on as extra params). Event names carry the
 * order flow: "O2" for delivery, "PU" for pickup, "DO" for dine-out.
 */
object MenuAnalyticsTracker : AnalyticsEvents {

    /**
     * Only PICKUP and DINEOUT get their own prefix; null and every other order type fall to "O2".
     * For example, PICKUP with "CartItemRemoved" gives "PUCartItemRemoved".
     */
    private fun flowPrefix(orderType: OrderType?): String = when (orderType) {
        OrderType.PICKUP -> "PU"
        OrderType.DINEOUT -> "DO"
        else -> "O2"
    }

    /**
     * Sends [eventName] with the values as var1, var2, ... ; null values are sent empty.
     */
    private fun send(eventName: String, vararg values: Any?) {
        // A new builder is made for each call, so no event's variables can leak into the next.
        val builder = AnalyticsEvent.builder().setEventName(eventName)
        // An index is zero-based here, so index + 1 is the variable number. Values go through
        // toString, so a Boolean is sent as "true" or "false" and an Int as its digits.
        values.forEachIndexed { index, value ->
            val text = value?.toString() ?: ""
            // In trackMenuItemChange's 15 values, resId to sourceParams fill var1 to var6, and
            // categoryId to trackingDishType go through putVariable as var7 to var15.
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
        // The event goes out only after every value is set, so a call with no values still sends
        // its name.
        builder.send()
    }

    /*------------------------------- Menu and cart items -------------------------------*/

    /**
     * A menu item added from the menu (or the dish search, as [flow] says). [isTracked] is true
     * for the add that starts the cart.
     */
    fun trackMenuItemChange(
        resId: Int,
        resName: String?,
        orderItem: ZMenuItem,
        sourceParams: String?,
        isTracked: Boolean,
        orderType: OrderType?,
        customisationHelperData: CustomizationHelperData?,
        currencyCode: String?,
        cft: Any?,
        flow: String = "menu",
        isProMember: Boolean = false,
        isProOfferApplied: Boolean = isProMember,
        menuPageTitle: String? = null,
        boolPrice: Boolean? = null
    ) {
        // isTracked picks between two names, for example "O2MenuCartInitiated" or
        // "O2MenuItemAdded". The eleventh value is true when the pro offer applies or boolPrice is
        // true; a null boolPrice counts as false.
        send(
            flowPrefix(orderType) + (if (isTracked) "MenuCartInitiated" else "MenuItemAdded"),
            resId, resName, orderItem.id, orderItem.menuName, orderItem.price,
            sourceParams, customisationHelperData?.categoryId, currencyCode, cft, flow,
            isProOfferApplied || boolPrice == true, menuPageTitle,
            customisationHelperData?.rank, customisationHelperData?.positionInRail,
            customisationHelperData?.trackingDishType
        )
    }

    /**
     * A cart item changed from the cart or the customisation sheet: [actionType] 1 is an add, 2 a
     * removal, 3 the add that starts the cart.
     */
    fun trackCartItem(
        actionType: Int,
        resId: Int,
        resName: String?,
        orderItem: OrderItem,
        source: String?,
        page: String?,
        orderType: OrderType?,
        cft: Any?,
        isProOfferApplied: Boolean = false
    ) {
        // Any actionType other than 2 or 3, including 1, is sent as an add. For example, 2 with
        // DINEOUT gives "DOCartItemRemoved".
        val action = when (actionType) {
            2 -> "ItemRemoved"
            3 -> "CartInitiated"
            else -> "ItemAdded"
        }
        // The quantity and total cost come from the OrderItem itself, so they reflect the item as
        // it is at the time of the call.
        send(
            flowPrefix(orderType) + "Cart" + action,
            resId, resName, orderItem.item_id, orderItem.item_name, orderItem.quantity,
            orderItem.total_cost, source, page, cft, isProOfferApplied
        )
    }

    /**
     * A cart item removed from the cart page ([actionType] as in [trackCartItem]).
     */
    fun trackOrderItemCart(
        actionType: Int,
        resId: Int,
        resName: String?,
        orderItem: OrderItem,
        source: String?,
        page: String?,
        orderType: OrderType?,
        cft: Any?
    ) {
        // This forwards with isProOfferApplied left at false, so its events share their names with
        // trackCartItem and differ only in the last variable.
        trackCartItem(actionType, resId, resName, orderItem, source, page, orderType, cft)
    }

    /*------------------------------- Offers -------------------------------*/

    fun trackSuperOfferCopied(resId: Int, type: OrderType?, voucherCode: String?) {
        // Unlike the impression and tap events, a copy carries no index, only resId and the code.
        send(flowPrefix(type) + "SuperOfferCodeCopied", resId, voucherCode)
    }

    /**
     * A super offer shown at [index] of the offers sheet.
     */
    override fun trackCheckoutStep(resId: Int, type: OrderType?, voucherCode: String?, index: Int) {
        // The index goes as var3 after the voucher code; a null code is sent empty.
        send(flowPrefix(type) + "SuperOfferImpression", resId, voucherCode, index)
    }

    /**
     * A super offer at [index] of the offers sheet tapped.
     */
    override fun trackCartPrompt(resId: Int, type: OrderType?, voucherCode: String?, index: Int) {
        // This has the same variables as the impression, so the two events can be joined by code
        // and index.
        send(flowPrefix(type) + "SuperOfferTapped", resId, voucherCode, index)
    }

    /*------------------------------- Customisation helpers -------------------------------*/

    /**
     * Every item of the groups, with the items of their nested groups, in order.
     */
    fun collectItemsFromGroups(groups: List<ZMenuGroup>?): List<ZMenuItem> {
        // The walk is depth-first: each item is followed by the items of its own nested groups.
        // For example, group A holding x (with nested group B holding y) and then z gives [x, y,
        // z].
        val result = ArrayList<ZMenuItem>()
        // A null group list, or a group with null items, adds nothing; the result is then an empty
        // list, never null.
        groups?.forEach { group ->
            group.items?.forEach { item ->
                result.add(item)
                // The recursion goes as deep as the nesting does and stops at items with null
                // groups.
                result.addAll(collectItemsFromGroups(item.groups))
            }
        }
        return result
    }

    /**
     * The add-ons as a JSON array: each item's id, name and whether it was selected.
     */
    fun buildAddonsJson(allItems: List<ZMenuItem>, selectedItems: List<ZMenuItem>): String {
        // Add-ons keep the order of allItems. Selection is only marked, so unselected items are
        // listed too.
        val array = JSONArray()
        allItems.forEach { item ->
            array.put(JSONObject().apply {
                put("id", item.id)
                put("name", item.name)
                // contains compares with ZMenuItem's equals, so a selected item counts only if it
                // is equal to an entry of allItems.
                put("selected", selectedItems.contains(item))
            })
        }
        // An empty allItems gives "[]".
        return array.toString()
    }

    /**
     * The selected items of each group of the item, as a JSON object from group id to item ids.
     */
    fun serializeSelectedVariants(menuItem: ZMenuItem): String {
        // The keys are group ids and the values are arrays of selected item ids.
        val variants = JSONObject()
        menuItem.groups?.forEach { group ->
            val selected = JSONArray()
            // Only items whose isSelected is true are taken; a group with null items adds nothing.
            group.items?.filter { it.isSelected }?.forEach { selected.put(it.id) }
            // Groups with no selection are left out, so an item with nothing selected gives "{}".
            if (selected.length() > 0) {
                // JSONObject.put replaces an existing key, so groups with equal ids, or several
                // groups with null ids, keep only the last one's selection.
                variants.put(group.id ?: "", selected)
            }
        }
        return variants.toString()
    }

    /*------------------------------- AnalyticsEvents -------------------------------*/

    override fun trackOptInChange(value: Boolean?) = send("O2CartOptInChanged", value ?: false)

    /**
     * The item id and restaurant id go as var1 and var2, and time as var4.
     */
    override fun trackBatchAdd(itemId: Int, orderType: OrderType?, restaurantId: String?, source: String?, time: Int) =
        send(flowPrefix(orderType) + "MenuItemAdded", itemId, restaurantId, source, time)

    override fun trackBatchRemove(orderId: Int, orderType: OrderType?, restaurantId: String?, source: String?, time: Int) =
        send(flowPrefix(orderType) + "MenuItemRemoved", orderId, restaurantId, source, time)

    /**
     * The item's own id follows the passed itemId, and priceFlag comes last as var5.
     */
    override fun trackItemCustomization(eventType: Int, source: String?, item: MenuItemData, itemId: String?, orderType: OrderType?, priceFlag: Double?) =
        send(flowPrefix(orderType) + "MenuCustomizationOpened", eventType, source, item.id, itemId, priceFlag)

    override fun trackMessage(itemId: Int, orderType: String?, orderId: String?, orderOption: String?, count: String) =
        send("O2MenuMessageShown", itemId, orderType, orderId, orderOption, count)

    override fun trackRestaurantView(eventType: Int, isChecked: Boolean, restaurantName: String?, source: String?, id: Int, cartItemId: Int, value: String?, paymentMethod: String?, quantity: Int?) =
        send("O2MenuRestaurantViewed", eventType, isChecked, restaurantName, source, id, cartItemId, value, paymentMethod, quantity)

    /**
     * Item ids are joined with commas in HashSet order, which is not fixed, so the same set can
     * give differently ordered strings.
     */
    override fun trackCartSummary(eventType: Int, source: String?, orderType: OrderType?, orderId: HashSet<MenuItemData>?, itemId: String?, amount: Double?) =
        send(flowPrefix(orderType) + "CartSummaryViewed", eventType, source, orderId?.joinToString(",") { it.id }, itemId, amount)

    override fun trackReorder(eventType: Int, orderType: OrderType?, value: String?, source: String?, paymentItemId: Int) =
        send(flowPrefix(orderType) + "Reorder", eventType, value, source, paymentItemId)

    /**
     * The fifth value is the total quantity over all item lists in the map; a null map sends it
     * empty.
     */
    override fun trackCartOpened(restaurant: Restaurant?, orderId: String?, total: Double?, currency: String?, paymentItemId: OrderType?, address: HashMap<String, ArrayList<OrderItem>>?) =
        send(
            flowPrefix(paymentItemId) + "CartOpened", restaurant?.id, orderId, total, currency,
            address?.values?.sumBy { items -> items.sumBy { it.quantity } }
        )

    override fun trackCouponApplied(eventType: Int, value: String?, itemId: String?, isChecked: Boolean) =
        send("O2CartCouponApplied", eventType, value, itemId, isChecked)

    override fun trackCheckout(restaurantId: String?, total: String?, value: String?, source: String?, paymentMethod: String?, currency: String?, orderType: String?, isChecked: Boolean, hasDualReward: Boolean) =
        send("O2CartCheckout", restaurantId, total, value, source, paymentMethod, currency, orderType, isChecked, hasDualReward)

    override fun trackOrderPlaced(value: String?, itemId: String?, source: String?, paymentItemId: OrderType?) =
        send(flowPrefix(paymentItemId) + "OrderPlaced", value, itemId, source)

    override fun trackItemRemoved(eventType: Int, orderType: OrderType?, restaurantId: String?, source: String?) =
        send(flowPrefix(orderType) + "CartItemRemoved", eventType, restaurantId, source)

    /**
     * Only the restaurant's id is sent, not the Restaurant object; value2 follows amount as var10.
     */
    override fun trackItemAddedToCart(type: Restaurant?, cartItems: String?, currency: String?, name: Int, orderId: String?, value: Int, position: Int, quantity: Int, amount: Double, paymentItemId: OrderType?, value2: String, source: String?, paymentMethod: String?) =
        send(
            flowPrefix(paymentItemId) + "ItemAddedToCart", type?.id, cartItems, currency, name, orderId,
            value, position, quantity, amount, value2, source, paymentMethod
        )

    override fun trackPayment(type: String?, total: String?, coupon: String?, value: String?, status: String?, hasDualReward: Boolean, isChecked: Boolean) =
        send("O2CartPayment", type, total, coupon, value, status, hasDualReward, isChecked)

    override fun trackError(eventType: Int, value: String?, source: String?) =
        send("O2MenuCartError", eventType, value, source)

    /**
     * A dine-out menu item added: order type, running order id, restaurant id, then where the
     * item sits in the menu.
     */
    override fun trackDeliveryDetails(type: String?, value: String?, eventType: Int, source: String?, count: String?, paymentItemId: String?, paymentMethod: String?, isChecked: Boolean, paymentStatus: String?, quantity: Int?, time: Int?, orderId: Boolean) =
        send(
            "DOMenuItemAdded", type, value, eventType, source, count, paymentItemId, paymentMethod,
            isChecked, paymentStatus, quantity, time, orderId
        )

    /**
     * The order type goes both into the prefix and, by its enum name, as var2; a null type gives
     * "O2" and an empty var2.
     */
    override fun trackOrderTypeView(eventType: Int, orderType: OrderType?) =
        send(flowPrefix(orderType) + "OrderTypeViewed", eventType, orderType?.name)

    override fun trackQuantityChange(orderId: Int, orderType: OrderType?, cartItemId: Int) =
        send(flowPrefix(orderType) + "CartQuantityChanged", orderId, cartItemId)

    override fun trackTabSelected(eventType: Int, value: String?) =
        send("O2MenuTabSelected", eventType, value)

    /**
     * Only itemType sets the prefix; the String orderType is sent as var3.
     */
    override fun trackItemEdit(count: Int, itemType: OrderType?, menuName: String?, orderType: String?) =
        send(flowPrefix(itemType) + "MenuItemEdited", count, menuName, orderType)

    /**
     * The message type is sent by its enum name, and count as a Double's text, such as "2.0".
     */
    override fun trackMessageShown(id: Int, itemId: String?, value: MessageType?, count: Double) =
        send("O2MenuMessageImpression", id, itemId, value?.name, count)

    override fun trackBannerClick(eventType: Int, source: String?) =
        send("O2MenuBannerTapped", eventType, source)

    override fun trackRating(buttonId: Int, value: Int, source: Int, value2: String?) =
        send("O2MenuRatingTapped", buttonId, value, source, value2)

    /**
     * Null entries of the selected list are skipped, and the remaining ids are sent as one
     * comma-joined var7.
     */
    override fun trackCustomizationSubmit(eventType: Int, source: String?, item: MenuItemData, paymentItemId: String?, quantity: Boolean, orderType: OrderType?, name: String?, paymentMethod: List<ZMenuItem?>?, priceFlag: Double?, isChecked: Boolean?) =
        send(
            flowPrefix(orderType) + "MenuCustomizationSubmitted", eventType, source, item.id, paymentItemId,
            quantity, name, paymentMethod?.mapNotNull { it?.id }?.joinToString(","), priceFlag, isChecked
        )

    /**
     * This is the one event here with a single variable.
     */
    override fun trackPageLoad(eventType: Int) = send("O2MenuPageLoaded", eventType)
}
