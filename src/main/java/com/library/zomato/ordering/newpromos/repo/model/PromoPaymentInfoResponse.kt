/*
 * Gson model for the promo payment-info reply, holding a status, a message and the payment
 * container read from the "response" key.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a reply that lacks any key still deserializes.
 */
data class PromoPaymentInfoResponse(@Expose @SerializedName("status") val status: String? = null,
                                    @Expose @SerializedName("message") val message: String? = null,
                                    @Expose @SerializedName("response") val paymentInfo: PromoPaymentInfoContainer? = null) : Serializable
