package com.library.zomato.ordering.menucart.models

/**
 * Three order types, each with a lowercase deliveryModePickup string value.
 */
enum class OrderType(val deliveryModePickup: String) {
    PICKUP("pickup"),
    DELIVERY("delivery"),
    DINEOUT("dineout")
}
