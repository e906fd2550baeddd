/*
 * Gson-mapped restaurant section item pairing a type string, title, subtitle and action button
 * with RedData read from the "data" key.
 */
package com.application.zomato.newRestaurant.models.models_v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

/**
 * A plain class, so equality is by identity; only redData is declared non-null.
 */
class TitleSubtitleButtonData(
        @SerializedName("type") @Expose val type: String?,
        @SerializedName("title") @Expose val title: TextData?,
        @SerializedName("subtitle") @Expose val subtitle: TextData?,
        @SerializedName("action_button") @Expose val actionButton: ButtonData?,
        @SerializedName("data") @Expose val redData: RedData
) : RestaurantSectionItem
