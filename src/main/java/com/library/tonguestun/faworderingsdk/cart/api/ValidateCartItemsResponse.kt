/*
 * Top-level Gson target for the cart validation response; data holds the container and is null if
 * absent.
 */
package com.library.tonguestun.faworderingsdk.cart.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ValidateCartItemsResponse: Serializable {
    @Expose @SerializedName("data") var data: ValidateCartItemsRsponseContainer? = null
        private set
}
