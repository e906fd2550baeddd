/*
 * Gson model of one feedback sub-tag: an id plus attributes holding its name; any field missing
 * from the JSON stays null.
 */
package com.library.tonguestun.faworderingsdk.orderrating.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedbackSubTag : Serializable {
    @Expose
    @SerializedName("id")
    val id: String? = null

    @Expose
    @SerializedName("attributes")
    val attributes: FeedbackSubTagAttributes? = null
}
