/*
 * Lists the OrderStatusRenteNixContainer entries found under data in the food_counters object of
 * OrderStatusAttributes.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OrderStatusRenteNix : Serializable {

    @Expose
    @SerializedName("data")
    val data: List<OrderStatusRenteNixContainer>? = null

}
