/*
 * Adds the order value and the processing-payment text to GenericPaymentSdkData. It is a plain
 * class rather than a data class, and it keeps the order value as a String.
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData

class NutritionPaymentSdkData(
    @SerializedName("order_value")
    @Expose
    val orderValue: String? = null,
    @SerializedName("processing_payment_text")
    @Expose
    val processingPaymentText: String? = null
) : GenericPaymentSdkData()
