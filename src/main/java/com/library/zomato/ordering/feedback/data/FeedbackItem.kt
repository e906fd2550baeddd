/*
 * Envelope for one feedback list entry: a type string and a payload object. Gson builds both
 * through FeedbackItemDeserializer because of the JsonAdapter annotation.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(FeedbackItemDeserializer::class)
data class FeedbackItem(val type: String?, val data: Any?) : Serializable {
    companion object {
        const val TYPE = "type"
        const val DATA = "data"
        const val PO_ITEM = "PO_ITEM"
        const val PO_SECTION = "PO_SECTION"
        const val PO_SUB_SECTION = "PO_SUB_SECTION"
        const val REVIEW_ITEM = "REVIEW_TEXT"
        const val MEDIA_ITEM = "MEDIA"
        const val TAP_TO_RATE = "TAP_TO_RATE"
        const val EMPTY_REVIEWS_SECTION = "EMPTY_REVIEWS_SECTION"
        const val RIGHT_ALIGN = "right_align"
        const val BOTTOM_ALIGN = "bottom_align"
        const val SEPERATOR_SECTION = "SEPERATOR_SECTION"
    }
}
