/*
 * Holds the attributes object inside the cart validation response's data; attributes stays null if
 * the key is absent.
 */
package com.library.tonguestun.faworderingsdk.cart.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ValidateCartItemsRsponseContainer: Serializable {
    @Expose @SerializedName("attributes") var attributes: ValidateCartItemsResponseAttributes? = null
        private set
}
