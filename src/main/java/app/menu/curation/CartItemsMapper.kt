package app.menu.curation

import app.location.CurrencyFormatter
import com.library.zomato.ordering.data.OrderItem

/**
 * Turns the cart's selected items (kept per menu item id) and its amounts into the forms that
 * tracking and postback parameters take.
 */
object CartItemsMapper {

    /** Every order item of the cart, in one list. */
    fun flattenItems(selectedItems: Map<String, ArrayList<OrderItem>>): List<OrderItem> = CartUtils.flattenCart(selectedItems)

    /** The amount as a plain number, without currency: 120 or 120.50. */
    fun formatAmount(amount: Double): String = CurrencyFormatter.formatPriceNumber(amount).replace(",", "")
}
