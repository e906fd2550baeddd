/*
 * Four load-call kinds that CartData records as cartPageLoadCallType.
 */
package com.library.zomato.ordering.menucart.repo

enum class CartPageLoadCallType {
    EXPIRED,NOT_EXPIRED,CONCURRENT,CART_INTERACTION
}
