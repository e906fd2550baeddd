/*
 * Holds a cart total with its currency; formatPrice passes the inverse of isPrefix to the
 * formatter.
 */
package app.galvotro.cart

import app.location.CurrencyFormatter as ZUtil

data class GrandTotal(
   var total: Double = 0.0,
    var currency: String,
    var isPrefix: Boolean
) {
    fun formatPrice(): String {
        return ZUtil.getPriceString(currency, total, !isPrefix)
    }
}
