/*
 * Abstract feedback post item whose "rate_items" array is parsed into a list of FeedbackRateItem,
 * which stays null when the key is missing.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class FeedbackRateableItem : FeedbackPostItem() {
    @Expose
    @SerializedName("rate_items")
    val rateItems: List<FeedbackRateItem>? = null
}
