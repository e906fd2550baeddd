/*
 * Serializable wrapper holding the string query map for a checkout cart.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import java.io.Serializable

data class DineCheckoutCartInitModel(
    val queryMap: Map<String, String>,
): Serializable
