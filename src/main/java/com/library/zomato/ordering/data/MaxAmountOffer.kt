package com.library.zomato.ordering.data

/**
 * An offer whose discount is capped at maxAmount; discountApplied is the part of that discount
 * given to one item, set while the cart is priced.
 */
interface MaxAmountOffer {
    val maxAmount: Int?

    var discountApplied: Double
}
