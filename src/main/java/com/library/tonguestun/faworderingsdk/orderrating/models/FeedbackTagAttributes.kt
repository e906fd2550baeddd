/*
 * Attributes of a feedback tag: its name and the sub_tags wrapper, which keeps the sub-tag list
 * under its own data key.
 */
package com.library.tonguestun.faworderingsdk.orderrating.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedbackTagAttributes : Serializable {
    @Expose
    @SerializedName("name")
    val name: String? = null

    @Expose
    @SerializedName("sub_tags")
    val subTagsContainer: SubTagsContainer? = null
}
