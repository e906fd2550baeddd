/*
 * Legend title and tag strings read from JSON, plus a food tag list set outside the constructor.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class FoodLegends(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("legend_tags") var legendTags: ArrayList<String>? = null
) : Serializable {

    /**
     * Starts as an empty list, and being outside the constructor it is left out of equals,
     * hashCode and copy.
     */
    var foodTags: List<FoodTag>? = ArrayList()
}
