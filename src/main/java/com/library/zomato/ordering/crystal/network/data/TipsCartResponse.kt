/*
 * Serializable model of a tip cart response. It carries status, message, the tip, rider details,
 * payment data and cart button data, each nullable and null by default. Only status and message
 * can be reassigned after construction.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData
import com.library.zomato.ordering.data.RiderDetails
import com.library.zomato.ordering.data.tips.RunnrTip
import com.library.zomato.ordering.menucart.CartButtonNetworkData
import java.io.Serializable

data class TipsCartResponse(
        @Expose @SerializedName("status") var status: String? = null,
        @Expose @SerializedName("message") var message: String? = null,
        @Expose @SerializedName("runnr_tip") val runnrTip: RunnrTip? = null,
        @Expose @SerializedName("rider_details") val riderDetails: RiderDetails? = null,
        @Expose @SerializedName("payments_data") val paymentsData: GenericPaymentSdkData? = null,
        @Expose @SerializedName("cart_button_data") val cartButtonsData: CartButtonNetworkData? = null
) : Serializable
