package app.order.core.menu.utils

import app.location.CurrencyFormatter
import com.library.zomato.ordering.menucart.models.OrderType

/**
 * Order types by the menu's names for them; the matching is CurrencyFormatter's, which holds the
 * order-type helpers.
 */
object OrderTypeUtils {

    /** The order type whose mode text matches [type], ignoring case; null when none does. */
    @JvmStatic
    fun getOrderType(type: String?): OrderType? = CurrencyFormatter.getOrderType(type)
}
