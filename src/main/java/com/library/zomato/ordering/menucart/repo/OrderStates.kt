/*
 * Declares three order-flow stages; their ordinals follow declaration order.
 */
package com.library.zomato.ordering.menucart.repo

enum class OrderStates{
    PAYMENT_ELIGIBILITY,
    PAYMENT_AUTH,
    MAKE_ORDER
}
