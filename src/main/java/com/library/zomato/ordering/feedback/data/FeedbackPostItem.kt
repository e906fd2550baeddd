/*
 * Abstract base built on BaseTrackingData that adds a mutable post id, read from "post_id", for
 * the media and section payloads.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseTrackingData

abstract class FeedbackPostItem : BaseTrackingData() {
    @Expose
    @SerializedName("post_id")
    var postId: String? = null
}
