/*
 * Names two refresh kinds: a full-page one and an indexed one.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import java.io.Serializable

enum class DineCheckoutRefreshTypes : Serializable {
    FULL_PAGE,
    INDEXED
}
