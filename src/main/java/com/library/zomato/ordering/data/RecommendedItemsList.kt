/*
 * Describes one item's recommendations: its name and id, a list of recommendation strings, and a
 * title that the JSON key "title" fills under the name recommendedDishTitle.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecommendedItemsList(
        @Expose
        @SerializedName("item_name")
        val itemName: String? = null,
        @Expose
        @SerializedName("item_id")
        val itemId: String? = null,
        @Expose
        @SerializedName("recommendations")
        val recommendations: List<String>? = null,
        @Expose
        @SerializedName("title")
        val recommendedDishTitle: String? = null
)
