/*
 * Request body for fetching promo additional info: the vouchers to look up, the res_id string and
 * the cart order, each nullable and sent under its JSON key.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoAdditionalInfoRequestPayload(
    @SerializedName("vouchers") @Expose val vouchers: List<AdditionalInfoRequestVoucherBody>? = null,
    @SerializedName("res_id") @Expose val resId: String? = null,
    @SerializedName("cart_request_order") @Expose val cartRequestOrder: PromoCartOrderRequestModel? = null,
): Serializable
