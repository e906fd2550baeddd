/*
 * Wraps one GetOrderStatusPayment under the JSON key "response"; Gson leaves it null when the key
 * is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetOrderPaymentStatusResponse(

    @Expose
    @SerializedName("response")
    val response: GetOrderStatusPayment?

)
