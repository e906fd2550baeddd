/*
 * Holds the colors a menu item is drawn with, mapped from JSON keys through Gson annotations.
 * Plain colors are ColorData, while price, rating, stepper and disabled tag each carry their own
 * nested config object. Every field is nullable and defaults to null, so a missing key leaves that
 * color unset.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

/**
 * Being Serializable, every nested config type must also be Serializable, or Java serialization
 * fails at runtime.
 */
data class MenuItemColorConfig(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("name_text_color")
    @Expose
    val nameTextColor: ColorData? = null,

    @SerializedName("subcategory_text_color")
    @Expose
    val subcategoryTextColor: ColorData? = null,

    @SerializedName("price")
    @Expose
    val priceColorConfig: PriceColorConfig? = null,

    @SerializedName("desc_text_color")
    @Expose
    val descriptionTextColor: ColorData? = null,

    @SerializedName("desc_tail_text_color")
    @Expose
    val descriptionTailTextColor: ColorData? = null,

    @SerializedName("rating")
    @Expose
    val ratingColorConfig: RatingColorConfig? = null,

    @SerializedName("stepper")
    @Expose
    val stepperColorConfig: StepperColorConfig? = null,

    @SerializedName("disabled_tag")
    @Expose
    val disabledTagColorConfig: DisabledTagColorConfig? = null
) : Serializable
