/*
 * Cart order data sent inside a promo additional-info request, pairing an Order with a phone
 * string and payment details; paymentInfo is a var, so it can be replaced later.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.Order
import java.io.Serializable

data class PromoCartOrderRequestModel(
    @SerializedName("order") @Expose val order: Order? = null,
    @SerializedName("phone") @Expose val phone: String? = null,
    @SerializedName("payment_info") @Expose var paymentInfo: PromoCartPaymentInfo? = null,
): Serializable
