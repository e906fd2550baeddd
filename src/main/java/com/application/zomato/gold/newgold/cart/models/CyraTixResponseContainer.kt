/*
 * Carries the whole cart page: the title, the item snippets, the checkout button, payment SDK
 * data, postback params and the cart state.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.menucart.CartButtonNetworkData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Only pageTitle lacks a default value, so direct construction must pass it, while the other
 * fields fall back to null. Extending BaseTrackingData attaches tracking data to the page, and
 * Serializable lets the object be passed whole as long as each of its field types is serializable
 * too.
 */
data class CyraTixResponseContainer(
        @Expose @SerializedName("title") val pageTitle: TextData?,
        @Expose @SerializedName("cart_items") val cartItems: List<SnippetResponseData>? = null,
        @Expose @SerializedName("checkout_button") val cartButtonNetworkData: CartButtonNetworkData? = null,
        @Expose @SerializedName("payment_sdk_data") val paymentSdkData: DinePaymentSdkData? = null,
        @Expose @SerializedName("postback_param") val postbackParams: String? = null,
        @Expose @SerializedName("cart_state") val cartState: CyraTixResponseCartStateContainer? = null)
    : BaseTrackingData(),Serializable
