/*
 * Gson target for the create-order response: data holds the result container and errors holds
 * messages, each staying null when its key is absent.
 */
package com.library.tonguestun.faworderingsdk.cart.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CreateOrderResponse: Serializable {
    @Expose
    @SerializedName(value = "data")
    var data: CreateOrderResponseContainer? = null
        private set
    @Expose
    @SerializedName(value = "errors")
    var errors: List<String>? = null
        private set
}
