/*
 * Gson model of the chosen payment method, nested in the promo request body. All three fields
 * default to null, and @Expose includes each in Gson builders that skip unannotated fields.
 */
package com.library.tonguestun.faworderingsdk.fawpromo.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FwPaymentDetailsContainer(
    @SerializedName("payment_method_type")
    @Expose
    val paymentMethodType: String? = null,
    @SerializedName("payment_method_type_for_promo")
    @Expose
    val paymentMethodTypeForPromo: String? = null,
    @SerializedName("payment_method_id")
    @Expose
    val paymentMethodId: String? = null
) : Serializable
