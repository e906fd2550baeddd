/*
 * Serializable identifiers of a running dine-in order: the order id, table id and QR id, each an
 * optional string defaulting to null.
 */
package com.library.zomato.ordering.data.dine

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DineRunningOrderData(
    @SerializedName("order_id")
    @Expose
    val orderId: String? = null,

    @SerializedName("table_id")
    @Expose
    val tableId: String? = null,

    @SerializedName("qr_id")
    @Expose
    val qrId: String? = null
) : Serializable
