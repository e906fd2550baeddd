/*
 * Enumerates cart message kinds, each given a lowercase snake_case string equal to its constant
 * name without the TYPE_ prefix, so TYPE_MOV_DELIVERY carries mov_delivery.
 */
package com.library.zomato.ordering.menucart.tracking

/**
 * value has no val, so it is only a constructor parameter and is not readable as a property of the
 * constants.
 */
enum class MessageType(value: String) {

    TYPE_BOTTOM_STICKY("bottom_sticky"),
    TYPE_MOV("mov"),
    TYPE_MAX_WEIGHT("max_weight"),
    TYPE_MOV_DELIVERY("mov_delivery"),
    TYPE_GOLD("gold"),
    TYPE_BELOW_SALT("below_salt"),
    TYPE_SALT_APPLIED("salt_applied"),
    TYPE_MAX_AMOUNT_SALT_APPLIED("max_amount_salt_applied"),
    TYPE_FREE_DELIVERY_APPLICABLE("free_delivery_applicable"),
    TYPE_FREE_DELIVERY_APPLIED("free_delivery_applied"),
    TYPE_PROMO("promo"),
    TYPE_BXGY("bxgy"),
    TYPE_FLATRATE("flatrate"),
    TYPE_PERCENTAGE("percentage"),
    TYPE_ABSOLUTE("absolute"),
    TYPE_FREEBIE("freebie"),
    TYPE_PRO("pro")
}
