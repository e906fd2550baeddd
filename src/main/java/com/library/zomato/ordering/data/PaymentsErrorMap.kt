/*
 * Splits payment-method errors into allowed and disallowed groups, each a map from a string key to
 * its ErrorData.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

/**
 * Either map is null when its key is missing from the JSON.
 */
data class PaymentsErrorMap(
    @SerializedName("allowed_payment_method") @Expose val allowedPaymentMethod: HashMap<String, ErrorData>?,
    @SerializedName("disallowed_payment_method") @Expose val disallowedPaymentMethod: HashMap<String, ErrorData>?
): Serializable
