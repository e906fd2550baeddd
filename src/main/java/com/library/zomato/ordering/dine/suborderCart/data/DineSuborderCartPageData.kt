/*
 * Gson model of the suborder cart review page that getReviewOrder returns. It holds the status,
 * code and message, the page sections, the cart button data and banner, any unavailable items,
 * special instructions, the updated order, user details, postback parameters, the refresh flag,
 * payment SDK data and a blocker. Only @Expose fields are read when Gson is set to honour that
 * annotation.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.SpecialInstructions
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentUserModel
import com.library.zomato.ordering.dine.commons.DinePageSection
import com.library.zomato.ordering.menucart.CartButtonNetworkData
import java.io.Serializable

/**
 * Every property is nullable with a null default, so Kotlin generates a no-argument constructor
 * and keys missing from the reply stay null. Only itemsNotAvailable is a var, so it alone can be
 * replaced after parsing.
 */
data class DineSuborderCartPageData(
    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("code")
    val code: Int? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("items_not_available")
    var itemsNotAvailable: List<NonAvailableOrderItem.Container>? = null,

    @Expose
    @SerializedName("items")
    val pageItems: List<DinePageSection>? = null,

    @Expose
    @SerializedName("cart_button_data")
    val cartButtonNetworkData: CartButtonNetworkData? = null,

    @Expose
    @SerializedName("banner")
    val cartButtonBanner: DineSuborderCartButtonBanner? = null,

    @Expose
    @SerializedName("special_instructions")
    val specialInstructions: SpecialInstructions? = null,

    @Expose
    @SerializedName("order_type")
    val orderType: Int? = null,

    @Expose
    @SerializedName("order")
    val updatedOrder: Order? = null,

    @Expose
    @SerializedName("user_details")
    val userDetails: DinePaymentUserModel? = null,

    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null,
    @Expose
    @SerializedName("refresh_render")
    val refreshRender: Int? = null,
    @Expose
    @SerializedName("payment_sdk_data")
    val paymentSdkData: DinePaymentSdkData? = null,
    @Expose
    @SerializedName("blocker_data")
    val blockerData: BlockerData? = null
) : Serializable
