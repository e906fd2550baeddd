/*
 * Lists the sections a cart can hold, each tied to the string that names it.
 */
package com.library.zomato.ordering.data

/**
 * value is not derived from the constant name: INFO maps to "cart_info" and EXTRAS to
 * "more_instructions", and the strings mix camelCase with snake_case.
 */
enum class CartSections(val value: String) {
    EMPTY("empty"),
    CART_ITEM("cartItem"),
    ITEM_SUMMARY("itemSummary"),
    SPECIAL_INSTRUCTION("specialInstruction"),
    PROMO("promo"),
    CREDITS("credits"),
    BILL_SUMMARY("billSummary"),
    TIP("tip"),
    GOLD("gold"),
    USER_DETAILS("userDetails"),
    DELIVERY_INSTRUCTION("delivery_instruction"),
    INFO("cart_info"),
    EXTRAS("more_instructions"),
    ON_TIME_OR_FREE("on_time_or_free"),
    PRIOITY_DELIVERY("priority_delivery"),
    ITEMS_BOTTOM_SNIPPETS("items_bottom_snippets"),
    GIFTING_DATA("gifting_data")
}
