/*
 * Item add sources with labels; cart_page alone uses an underscore, the rest spaces or single
 * words.
 */
package com.library.tonguestun.faworderingsdk.baseclasses

enum class ItemAddSource(val value: String) {
    ADDED_FROM_HOME_PAGE("home page"),
    ADDED_FROM_QUICK_ORDER("quick order"),
    ADDED_FROM_COUNTER("counter"),
    ADDED_FROM_COUNTER_SEARCH("search"),
    ADDED_FROM_CART_PAGE("cart_page")
}
