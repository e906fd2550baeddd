package com.library.zomato.ordering.data

/**
 * An offer or offer step that applies only from a minimum cart subtotal ("min_order").
 */
interface MinOrderOffer {
    val minOrder: Int?
}
