/*
 * Wraps the create-order data object: its attributes, ids and payment links, which are parsed into
 * SelectionState. Properties start null and are filled only by deserialization.
 */
package com.library.tonguestun.faworderingsdk.cart.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.cart.api.SelectionState

import java.io.Serializable

class CreateOrderResponseContainer : Serializable {
    @Expose
    @SerializedName(value = "attributes")
    var attributes: CreateOrderResponseAttributes? = null
        private set
    @Expose
    @SerializedName(value = "id")
    var id: String? = null
        private set
    /**
     * This orderId is separate from attributes.orderId; each is read from its own order_id key at
     * a different nesting level.
     */
    @Expose
    @SerializedName(value = "order_id")
    var orderId: String? = null
        private set
    @Expose
    @SerializedName(value = "payment_links")
    var paymentLinks: SelectionState? = null
        private set
}
