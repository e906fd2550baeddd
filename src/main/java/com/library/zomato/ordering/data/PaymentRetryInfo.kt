/*
 * Carries a retry flag and the payment payload, both read from JSON by Gson; an absent is_enabled
 * stays false, but an explicit null reads as null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentRetryInfo(
    @SerializedName("is_enabled") @Expose val isEnabled: Boolean? = false,
    @SerializedName("payments_data") @Expose val paymentData: PaymentsData? = null
): Serializable
