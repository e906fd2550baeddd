/*
 * Root Gson model of the feedback tags response; the tag list sits under the top-level data key.
 */
package com.library.tonguestun.faworderingsdk.orderrating.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedbackTagsResponse : Serializable {
    @Expose
    @SerializedName("data")
    val data: List<FeedbackTag>? = null
}
