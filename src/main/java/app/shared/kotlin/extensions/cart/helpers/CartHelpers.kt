package app.shared.kotlin.extensions.cart.helpers

import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.CartRepoImpl

/** The order's grand total as the local order holds it. */
fun getOrderValue(cartRepo: CartRepoImpl): Double = cartRepo.getGrandTotal()

/** The number of dishes in the local order, each counted by its quantity. */
fun getOrderItemCount(cartRepo: CartRepoImpl): Int =
    cartRepo.localOrderMaintainer.utility.dishes?.sumOf { it.quantity } ?: 0

/** Fetches the cart again, for the given reason of the page load. */
fun loadCart(
    cartRepo: CartRepoImpl,
    pageLoadCallType: CartPageLoadCallType = CartPageLoadCallType.NOT_EXPIRED
) {
    cartRepo.calculateCart(cartPageLoadCallType = pageLoadCallType)
}
