/*
 * Rate option decoded by FeedbackRateItemDeserializer into a type, a payload, a post key and a
 * selected flag. The flag starts false and can be changed afterwards.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

@JsonAdapter(FeedbackRateItemDeserializer::class)
data class FeedbackRateItem(
    val type: String?,
    val data: Any?,
    val postKey: String?,
    var selected: Boolean = false
) : BaseTrackingData(), Serializable {
    /**
     * Holds the emoji, image and tag type values, plus the JSON key names used for the type, the
     * post key and the tracking data.
     */
    companion object {
        const val TYPE = "type"
        const val TYPE_EMOJI = "emoji"
        const val TYPE_IMAGE = "image"
        const val TYPE_TAG = "tag"

        const val POST_KEY = "post_key"
        const val TRACKING_DATA = "tracking_data"
    }
}
