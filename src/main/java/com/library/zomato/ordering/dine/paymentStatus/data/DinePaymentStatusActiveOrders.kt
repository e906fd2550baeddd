/*
 * Gson-mapped, Serializable list of active orders with a selected number; both fields stay null
 * when the JSON omits them.
 */
package com.library.zomato.ordering.dine.paymentStatus.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DinePaymentStatusActiveOrders(
    @SerializedName("selected") @Expose val selected: Int? = null,
    @SerializedName("orders") @Expose val orders:  List<DinePaymentStatusActiveOrder>? = null
): Serializable
