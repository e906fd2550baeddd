/*
 * Holds a text block with a title, subtitle and description, plus a background color, as a
 * restaurant section item. Each value is read by Gson from its own JSON key and stays null when
 * that key is absent.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

class ParagraphData : BaseRestaurantSectionItemData() {
    @Expose
    @SerializedName("title")
    var title: TextData? = null
    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null
    @Expose
    @SerializedName("description")
    var description: TextData? = null
    /**
     * Read from "bg_color"; null means the JSON sent no color.
     */
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData?=null
}
