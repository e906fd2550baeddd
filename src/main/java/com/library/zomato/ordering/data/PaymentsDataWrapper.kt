/*
 * Pairs an optional confirmation view with the payment payload; both default to null, so either
 * key may be absent from the JSON.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentsDataWrapper(
    @SerializedName("confirmation_view") @Expose val confirmationView: ConfirmationView? = null,
    @SerializedName("payment_data") @Expose val paymentData: PaymentsData? = null
) : Serializable
