package com.library.zomato.ordering.data

/**
 * An offer step that gives at most quantityLimit items.
 */
interface OfferQuantityInterface {
    val quantityLimit: Int?
}
