package com.library.zomato.ordering.home

/**
 * Enumerates five home page types, from delivery to grocery.
 */
enum class PageType {
    DELIVERY_HOME,
    TAKEAWAY_HOME,
    DINEOUT_HOME,
    GOLD_HOME,
    PAGE_GROCERY
}
