/*
 * Lists what the cart button does next: nothing, place the order, or choose a payment method.
 */
package com.library.tonguestun.faworderingsdk.cart.ui

enum class CartNextActionType {
    NONE, PLACE_ORDER, SELECT_PAYMENT_METHOD
}
