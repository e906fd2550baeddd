/*
 * Gson model for the research page header: a title, a subtitle, right icons and an image, plus two
 * NutritionHeaderContainer blocks placed at the bottom corners.
 */
package com.zomato.library.nutrition.pages.productAndResearch.research

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null. The corner blocks are read from the "bottom_left_container" and
 * "bottom_right_container" keys. Being Serializable lets the whole header be stored in a Bundle.
 */
data class NutritionResearchHeaderData(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,
        @Expose
        @SerializedName("right_icons")
        val rightIcons: List<IconData>? = null,
        @Expose
        @SerializedName("image")
        val image: ImageData? = null,
        @Expose
        @SerializedName("bottom_left_container")
        val leftContainer: NutritionHeaderContainer? = null,
        @Expose
        @SerializedName("bottom_right_container")
        val rightContainer: NutritionHeaderContainer? = null
): Serializable
