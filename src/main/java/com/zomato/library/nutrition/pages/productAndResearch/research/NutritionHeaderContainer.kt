/*
 * Gson model for a header block with a title, a subtitle read from the "subtitle1" key and a list
 * of right-side icons. Every field is optional and stays null when the JSON omits it.
 */
package com.zomato.library.nutrition.pages.productAndResearch.research

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class NutritionHeaderContainer(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("subtitle1")
        val subtitle: TextData? = null,
        @Expose
        @SerializedName("right_icons")
        val rightIcons: List<IconData>? = null
) : Serializable
