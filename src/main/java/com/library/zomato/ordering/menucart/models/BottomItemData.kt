/*
 * A Gson model for a bottom item; Gson maps the snake_case JSON keys in @SerializedName onto these
 * properties.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

/**
 * No property has a default, so Kotlin callers must pass all four arguments, though each may be
 * null.
 */
data class BottomItemData(
    @Expose @SerializedName("left_icon") val leftIcon: IconData?,
    @Expose @SerializedName("button") val buttonData: ButtonData?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("media") val media: Media?
)
