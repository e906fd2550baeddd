/*
 * Gson-mapped offer step: a min_order value that implements MinOrderOffer as a JSON-only val, plus
 * the tag and success data for that step.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import java.io.Serializable

open class BaseOfferStepData : MinOrderOffer, Serializable {

    @Expose
    @SerializedName("min_order")
    override val minOrder: Int? = null

    @Expose
    @SerializedName("offer_tag")
    var offerTag: TagData? = null

    @Expose
    @SerializedName("success_data")
    var successData: List<SuccessActionData>? = null

}
