package app.shared.kotlin.extensions.cart.helpers

import app.cart.menu.CartProvider
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import core.app.lib.ordering.cart.repo.CartDataLoader

/** True for a null or empty list. */
fun isListEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

/** The element at [index], or null when the list is null or too short. */
fun <T> getSafely(list: List<T>?, index: Int): T? = list?.getOrNull(index)

fun toNonNullString(text: String?): String = text ?: ""

/** An ordered item as an order event lists it: id, name, quantity and unit price. */
fun toTrackingItem(item: OrderItem): Map<String, Any?> = mapOf(
    "item_id" to item.item_id,
    "item_name" to item.item_name,
    "quantity" to item.quantity,
    "unit_cost" to item.unit_cost
)

/** The value of the order as the cart holds it: the subtotal of the selected items. */
fun getOrderValue(cart: CartProvider): Double = cart.getLocalSubtotal()

/** How many items the cart holds. */
fun getOrderItemCount(cart: CartProvider): Int = cart.getCartItemCount()

/** Loads the cart from the server; a load after the cached cart expired says so. */
fun loadCart(cart: CartDataLoader, pageLoadCallType: CartPageLoadCallType = CartPageLoadCallType.NOT_EXPIRED) {
    cart.calculateCart(cartPageLoadCallType = pageLoadCallType)
}
