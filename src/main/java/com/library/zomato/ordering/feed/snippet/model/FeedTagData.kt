/*
 * Gson model for one feed tag: a type string, a nested type and text payload, and a nullable list
 * of tag snippet containers.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedTagData(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("data") val data: Data?,
    @Expose @SerializedName("items") val items: List<SingleTagSnippetDataContainer>?
) {

    inner class Data(
        @Expose @SerializedName("type") val type: String?,
        @Expose @SerializedName("text") val text: String?
    )

    companion object {
        // tag types
        const val FEED_TAG_TYPE_POSITIVE = "POSITIVE"
        /**
         * Named values for a type string; nothing in this class rejects other strings.
         */
        const val FEED_TAG_TYPE_NEGATIVE = "NEGATIVE"
    }
}
