/*
 * Holds the details of one entry in renteNix: a name, image, tax number, the food items as an
 * OrderItemsResponse, and an OrderLiveStatusData for live progress. Status comes three ways: a
 * plain status string, styled statusText and statusSubtext, and a statusIcon image.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import app.order.model.OrderItemsResponse

import java.io.Serializable

class OrderStatusRenteNixAttributes : Serializable {

    @Expose
    @SerializedName("food_items")
    val foodItems: OrderItemsResponse? = null

    @Expose
    @SerializedName("image")
    val image: String? = null

    @Expose
    @SerializedName("name")
    val name: String? = null

    /**
     * TextData comes from the UI library rather than from these models.
     */
    @Expose
    @SerializedName("order_detail_text")
    val orderDetailText: TextData? = null

    @Expose
    @SerializedName("live_status")
    val orderLiveStatus: OrderLiveStatusData? = null

    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("status_icon")
    val statusIcon: FwOrderStatusImageData? = null

    @Expose
    @SerializedName("status_subtext")
    val statusSubtext: FwTextData? = null

    @Expose
    @SerializedName("status_text")
    val statusText: FwTextData? = null

    @Expose
    @SerializedName("tax_number")
    val taxNumber: String? = null

}
