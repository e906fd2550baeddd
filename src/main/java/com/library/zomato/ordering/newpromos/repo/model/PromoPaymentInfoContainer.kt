/*
 * Gson model for the payment part of a promo payment-info reply: opaque SDK data and whether
 * payment selection should start.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields default to null, so a missing key stays null rather than false or empty.
 */
data class PromoPaymentInfoContainer(@Expose @SerializedName("sdk_data") val paymentSdkData: String? = null,
                                     @Expose @SerializedName("should_start_payment_selection") val shouldStartPaymentSelection: Boolean? = null) : Serializable
