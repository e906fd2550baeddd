/*
 * Holds a mutable rating value and its type, the tags on offer, a per-value tag map and a title
 * map, all read from JSON fields.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RatingTitleMap
import java.io.Serializable

/**
 * Unlike the other fields, selectedTagIdList has no Gson annotations and starts as null.
 */
data class RatingData(
    @Expose @SerializedName("value") var value: Int?,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("tag_map") val tagMap: RatingTagMap? = null,
    @Expose @SerializedName("tags") val tags: ArrayList<RatingTagData>? = null,
    @Expose @SerializedName("title_map") val titleMap : RatingTitleMap?  = null,
    var selectedTagIdList : List<Int>? = null,
) : Serializable
