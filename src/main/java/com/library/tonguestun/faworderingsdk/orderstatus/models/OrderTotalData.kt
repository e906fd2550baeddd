/*
 * Holds an order's money totals as strings read from JSON: base price, total tax, grand total,
 * refund and a list of TaxBreakupData lines; the fields are var, so they can be reassigned after
 * parsing.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OrderTotalData : Serializable {

    @Expose
    @SerializedName("base_price")
    var basePrice: String? = null

    @Expose
    @SerializedName("grand_total")
    var grandTotal: String? = null

    @Expose
    @SerializedName("refund")
    var refund: String? = null

    @Expose
    @SerializedName("tax_breaup")
    var taxBreakup: List<TaxBreakupData>? = null

    @Expose
    @SerializedName("total_tax")
    var totalTax: String? = null

}
