/*
 * Gson model of one top-level feedback tag, pairing its id with attributes that carry the name and
 * nested sub-tags.
 */
package com.library.tonguestun.faworderingsdk.orderrating.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedbackTag : Serializable {
    @Expose
    @SerializedName("id")
    val id: String? = null

    @Expose
    @SerializedName("attributes")
    val attributes: FeedbackTagAttributes? = null
}
