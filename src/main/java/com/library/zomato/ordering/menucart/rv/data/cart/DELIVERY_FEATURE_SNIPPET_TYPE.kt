/*
 * Names the two kinds of delivery feature snippet in the cart.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

enum class DELIVERY_FEATURE_SNIPPET_TYPE {
    OTOF,
    PRIORIY_DELIVERY
}
