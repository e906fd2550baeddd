/*
 * Top of the order-status response: the single OrderStatusContainer under data, from which the
 * order attributes and nested items are read.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OrderStatus : Serializable {

    @Expose
    @SerializedName("data")
    val data: OrderStatusContainer? = null

}
