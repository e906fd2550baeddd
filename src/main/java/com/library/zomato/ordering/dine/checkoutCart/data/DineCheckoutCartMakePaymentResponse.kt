/*
 * Gson-mapped result of the make-payment call; every field is nullable and stays null when its
 * JSON key is absent, and the class is Serializable so the response can be passed on.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import java.io.Serializable

data class DineCheckoutCartMakePaymentResponse(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("order_id") @Expose val orderID: String?,
    @SerializedName("payments_hash") @Expose val paymentHash: String?,
    @SerializedName("blocker_data") @Expose val blockerData: BlockerData?,

    ): Serializable
