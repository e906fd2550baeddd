/*
 * Response to a promo additional-info request, carrying a status string, a message and the
 * returned vouchers; any field absent from the JSON stays null.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoAdditionalInfoResponse(
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("vouchers") @Expose val vouchers: List<Voucher>? = null
): Serializable
