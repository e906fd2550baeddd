package com.library.zomato.ordering.menucart.rv.data.cart

/**
 * An event payload of the customisation pager tagged with the index of the tab (group) it belongs
 * to, so each tab's observer reacts only to its own events.
 */
data class EDVIndexedData<T>(val index: Int, val data: T)
