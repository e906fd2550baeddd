/*
 * Holds the fields that Gson maps for an active-order section: an offer button, an action button
 * and a pre-title.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

/**
 * There are no defaults, so Kotlin callers must pass all three values; offerButton is read from
 * the "button" key and preTitle from "pre_title".
 */
data class OrderStateActiveItemData(
    @SerializedName("button")
    @Expose
    val offerButton: ButtonData?,
    @SerializedName("action_button")
    @Expose
    val actionButton: ButtonData?,
    @SerializedName("pre_title")
    @Expose
    val preTitle: TextData?
) : RestaurantSectionItem
