/*
 * Holds a make-payment response that Gson maps from snake_case JSON keys; every field is nullable,
 * so an absent key gives null instead of a parse failure.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.BlockerData

import java.io.Serializable

/**
 * Being a data class, equality and hashCode compare all five fields.
 */
data class GenericMakePaymentResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("order_id") val orderID: String?,
    @Expose @SerializedName("payments_hash") val paymentHash: String?,
    @Expose @SerializedName("blocker_data") val blockerData: BlockerData?) : Serializable
