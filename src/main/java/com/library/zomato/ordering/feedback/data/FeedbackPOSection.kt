/*
 * Section payload with a title, a subtitle and an expansion flag. Its nested FeedbackItem entries
 * are each decoded again by FeedbackItemDeserializer, and it gets postId from FeedbackPostItem.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

class FeedbackPOSection : FeedbackPostItem() {
    @Expose
    @SerializedName("title")
    val title: TextData? = null

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null

    @Expose
    @SerializedName("is_expanded")
    val isExpanded: Boolean? = null

    @Expose
    @SerializedName("items")
    val items: List<FeedbackItem>? = null
}
