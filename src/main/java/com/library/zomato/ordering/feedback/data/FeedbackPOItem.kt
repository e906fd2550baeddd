/*
 * PO item payload: the FeedbackBaseItem fields plus a nullable "is_multi_select" flag.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FeedbackPOItem : FeedbackBaseItem() {
    @Expose
    @SerializedName("is_multi_select")
    val isMultiSelect: Boolean? = null
}
