/*
 * Sub-section payload: the base item fields plus an expansion flag and child FeedbackItem entries,
 * which are decoded recursively by FeedbackItemDeserializer.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FeedbackPOSubSection : FeedbackBaseItem() {
    @Expose
    @SerializedName("items")
    val items: List<FeedbackItem>? = null

    @Expose
    @SerializedName("is_expanded")
    val isExpanded: Boolean? = null
}
