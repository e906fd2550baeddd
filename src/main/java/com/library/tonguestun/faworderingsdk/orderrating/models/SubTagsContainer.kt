/*
 * Wraps the sub-tag list found under the data key of a tag's sub_tags object; null when absent.
 */
package com.library.tonguestun.faworderingsdk.orderrating.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubTagsContainer : Serializable {
    @Expose
    @SerializedName("data")
    val data: List<FeedbackSubTag>? = null
}
