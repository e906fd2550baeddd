/*
 * Gson model for a restaurant section of TagPill items under a header made of title, subtitle,
 * background colour and a top-right button. The JSON key "top_right_button" maps to
 * rightButtonData, and pillConfig stays null when "pill_config" is absent.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ResPillConfig
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.library.garsario.reviews.display.model.TagPill
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

/**
 * As a data class, equals and hashCode use only these constructor properties, so inherited items
 * do not affect equality.
 */
data class ResturantSectionTagPillsData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("top_right_button")
    @Expose
    val rightButtonData: ButtonData?,
    @SerializedName("pill_config")
    @Expose
    val pillConfig: ResPillConfig? = null
) : RestaurantSectionMultipleItemData<TagPill>()
