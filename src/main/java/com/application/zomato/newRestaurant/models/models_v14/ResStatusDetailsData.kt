/*
 * Gson-mapped restaurant section item holding a title, a subtitle and a background image from
 * "bg_image"; all three are nullable, so any key may be missing.
 */
package com.application.zomato.newRestaurant.models.models_v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

data class ResStatusDetailsData(
        @SerializedName("title") @Expose val title: TextData?,
        @SerializedName("subtitle") @Expose val subtitle: TextData?,
        @SerializedName("bg_image") @Expose val backgroundImage: ImageData?
) : BaseRestaurantSectionItemData()
