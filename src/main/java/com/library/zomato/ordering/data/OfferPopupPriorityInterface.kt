package com.library.zomato.ordering.data

/**
 * Offers carry a priority that orders them when more than one could be shown.
 */
interface OfferPopupPriorityInterface {
    val priority: Int?
}
