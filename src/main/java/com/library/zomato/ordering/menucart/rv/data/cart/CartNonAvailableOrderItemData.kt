/*
 * Wraps an unavailable order item with a flag for whether a discount applies; both properties are
 * var, so either can be reassigned after creation.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.NonAvailableOrderItem

class CartNonAvailableOrderItemData(
    var cartNonAvailableOrderItem: NonAvailableOrderItem,
    var discountApplicable: Boolean
)
