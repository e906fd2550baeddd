/*
 * Identifies one voucher in a promo additional-info request by voucher_code and offer_id, both
 * optional.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdditionalInfoRequestVoucherBody(
    @SerializedName("voucher_code") @Expose val voucherCode: String? = null,
    @SerializedName("offer_id") @Expose val offerId: Int? = null
): Serializable
