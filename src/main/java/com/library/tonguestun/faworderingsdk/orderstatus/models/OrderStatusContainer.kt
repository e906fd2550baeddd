/*
 * Wraps one order's OrderStatusAttributes with the id and type beside it in the JSON data object;
 * OrderStatus holds one of these.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OrderStatusContainer : Serializable {
    @Expose
    @SerializedName("attributes")
    val attributes: OrderStatusAttributes? = null

    @Expose
    @SerializedName("id")
    val id: String? = null

    @Expose
    @SerializedName("type")
    val type: String? = null

}
