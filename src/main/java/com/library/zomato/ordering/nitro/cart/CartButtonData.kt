/*
 * Holds mutable state for the cart button: loader and enabled flags, message text and three
 * optional detail objects, all kept intact by @Keep.
 */
package com.library.zomato.ordering.nitro.cart

import androidx.annotation.Keep

@Keep
class CartButtonData {
    var showLoader: Boolean = false
    var enabled: Boolean = true
    var buttonMessage: String = ""
    var cartPlaceOrderData: CartButton.CartPlaceOrderData? = null
    var cartButtonPaymentData: CartButton.CartButtonPaymentData? = null
    var cartButtonAddressData: CartButton.CartButtonAddressData? = null
}
