/*
 * Describes the savings banner of the nutrition cart, with title, subtitle, background colour and
 * border colour, each null when absent from the JSON.
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

/**
 * Selected by the deserializer when a section's type is the savings constant.
 */
data class NutritionCartSavingsData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null
) : BaseNutritionCartSection()
