/*
 * Gson-mapped, Serializable model of one active order on the dine payment status page: a title,
 * its current state and postback parameters kept as a raw string.
 */
package com.library.zomato.ordering.dine.paymentStatus.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class DinePaymentStatusActiveOrder(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("active_state") @Expose val activeState: DinePaymentStatusActiveOrderActiveState? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null
): Serializable
