/*
 * Cart validation request with a payment provider id and CartItem lines, plus two flags asking
 * whether promoted items and a cart notice are wanted.
 */
package com.library.tonguestun.faworderingsdk.cart.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ValidateCartItemRequestBody(
    @Expose @SerializedName("payment_provider_id") val payment_provider_id: String,
    @Expose @SerializedName("food_items") val food_items: List<CartItem>,
    @Expose @SerializedName("is_promoted_items_required") val isPromotedItemsRequired: Boolean? = true,
    @Expose @SerializedName("is_cart_notice_required") val isCartNoticeRequired: Boolean? = true): Serializable
