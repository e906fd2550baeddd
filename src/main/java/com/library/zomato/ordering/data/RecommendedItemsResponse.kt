/*
 * Maps a recommended-items response: status, two counts, a title, a background colour, a rail
 * count and the RecommendedItemsList entries read from "frequently_ordered_with".
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

data class RecommendedItemsResponse(
        @Expose
        @SerializedName("status")
        val status: String? = null,
        @Expose
        @SerializedName("has_more")
        val hasMore: Int? = null,
        @Expose
        @SerializedName("has_total")
        val hasTotal: Int? = null,
        @Expose
        @SerializedName("frequently_ordered_with")
        val recommendedItems: List<RecommendedItemsList>? = null,
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("max_rail_count")
        val maxRailCount: Int? = null
)
