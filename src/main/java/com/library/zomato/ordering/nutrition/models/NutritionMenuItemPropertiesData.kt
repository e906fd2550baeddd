/*
 * Serializable, Gson-mapped block pairing a type string with a list of menu items and their
 * display data.
 */
package com.library.zomato.ordering.nutrition.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only displayData is a var, so it can be reassigned after parsing, while type and items stay
 * fixed.
 */
data class NutritionMenuItemPropertiesData(
        @SerializedName("type")
        @Expose
        val type: String? = null,

        @SerializedName("items")
        @Expose
        val items: List<NutritionMenuItem>? = null,

        @SerializedName("display_data")
        @Expose
        var displayData: NutritionMenuDisplayData? = null

) : Serializable
