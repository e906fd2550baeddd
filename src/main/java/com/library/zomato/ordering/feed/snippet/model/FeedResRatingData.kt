/*
 * Rating holder whose parsing Gson hands to RatingJsonDeserializer through @JsonAdapter; data is
 * typed Any, so its shape depends on what that deserializer builds.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.feed.snippet.util.RatingJsonDeserializer
import java.io.Serializable

@JsonAdapter(RatingJsonDeserializer::class)
data class FeedResRatingData(
        @SerializedName(RATING_TYPE)
        @Expose
        val type: String?,
        @SerializedName(RATING_DATA)
        @Expose
        val data: Any?
    )   : Serializable{
    /**
     * The JSON key names are constants, so code outside the class can use the same keys.
     */
    companion object {
        const val RATING_TYPE = "type"
        const val RATING_DATA = "rating_data"
    }
}
