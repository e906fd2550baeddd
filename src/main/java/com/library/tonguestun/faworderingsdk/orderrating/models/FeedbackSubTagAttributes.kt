/*
 * Holds a sub-tag's display name, read from the JSON key name; null when that key is absent.
 */
package com.library.tonguestun.faworderingsdk.orderrating.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedbackSubTagAttributes : Serializable {
    @Expose
    @SerializedName("name")
    val name: String? = null
}
