/*
 * One entry of a title-subtitle-image-alert list, holding nullable title, subtitle, button and
 * image parsed by Gson. It is the item type of TitleSubtitleImageAlertData and, not being a data
 * class, compares by identity.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

class TSIAListItemData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("button")
    @Expose
    val button: ButtonData?,
    @SerializedName("image")
    @Expose
    val image: ImageData?
) : RestaurantSectionItem
