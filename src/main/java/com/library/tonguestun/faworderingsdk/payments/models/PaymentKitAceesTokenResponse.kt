/*
 * Top-level response whose "data" key holds the access token wrapper, which in turn carries the
 * attributes.
 */
package com.library.tonguestun.faworderingsdk.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PaymentKitAceesTokenResponse : Serializable {
    @SerializedName("data")
    @Expose
    var data: PaymentKitAccessToken? = null
        private set
}
