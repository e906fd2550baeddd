/*
 * Promo request payload that FawPromoRepoImpl parses from a JSON string with Gson. Its cart items
 * and payment details stay null when their keys are missing.
 */
package com.library.tonguestun.faworderingsdk.fawpromo.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.cart.api.CartItem
import java.io.Serializable

open class FwPromoRequestBody(
    @SerializedName("food_items")
    @Expose
    var foodItems: List<CartItem>? = null,

    @SerializedName("payment_details")
    @Expose
    var selectedPaymentDetails: FwPaymentDetailsContainer? = null
) : Serializable
