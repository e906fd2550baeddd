/*
 * Wraps one OrderStatusRenteNixAttributes with its id and type; OrderStatusRenteNix.data is a list
 * of these, just as OrderStatusContainer wraps the order attributes.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OrderStatusRenteNixContainer : Serializable {
    @Expose
    @SerializedName("attributes")
    val attributes: OrderStatusRenteNixAttributes? = null

    @Expose
    @SerializedName("id")
    val id: String? = null

    @Expose
    @SerializedName("type")
    val type: String? = null

}
