/*
 * Gson model for one tax breakup line, holding an amount and a label as nullable, mutable strings.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TaxBreakupData : Serializable {

    @Expose
    @SerializedName("amount")
    var amount: String? = null

    @Expose
    @SerializedName("name")
    var refund: String? = null
}
