/*
 * Payment method details attached to a promo cart request: an id, a type, and a separate type
 * value sent as payment_method_type_for_promo; all are optional strings.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoCartPaymentInfo(
    @SerializedName("payment_method_id") @Expose val paymentMethodId: String? = null,
    @SerializedName("payment_method_type") @Expose val paymentMethodType: String? = null,
    @SerializedName("payment_method_type_for_promo") @Expose val paymentMethodTypeForPromo: String? = null,
): Serializable
