/*
 * Wraps the token attributes found under the "attributes" key, set only by Gson since the setter
 * is private.
 */
package com.library.tonguestun.faworderingsdk.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PaymentKitAccessToken : Serializable {
    @SerializedName("attributes")
    @Expose
    var attributes: PaymentAccessTokenAttribute? = null
        private set
}
