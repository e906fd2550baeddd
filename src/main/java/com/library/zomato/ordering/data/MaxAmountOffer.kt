package com.library.zomato.ordering.data

/**
 * An offer whose discount is capped at maxAmount; discountApplied is the discount worked out on
 * the client for the item that carries the offer.
 */
interface MaxAmountOffer {
    val maxAmount: Int?

    var discountApplied: Double
}
