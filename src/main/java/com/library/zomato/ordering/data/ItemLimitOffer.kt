package com.library.zomato.ordering.data

/**
 * An offer that applies to at most itemLimit items; 0 or null means no limit.
 */
interface ItemLimitOffer {
    val itemLimit: Int?
}
