/*
 * Gson model for a restaurant section item made of a title, a description and one button, all
 * nullable and left null when their JSON keys are absent.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

class RestaurantTitleDescriptionButtonModel : BaseRestaurantSectionItemData() {
    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("description")
    @Expose
    var description: TextData? = null

    @SerializedName("button")
    @Expose
    var button: ButtonData? = null
}
