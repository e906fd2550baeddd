/*
 * Section item holding a title and a subtitle as TextData. Gson matches fields by key, so their
 * order here does not matter, and missing keys leave them null.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.text.TextData

class TitleSubtitleModel : RestaurantSectionItem {
    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null

    @Expose
    @SerializedName("title")
    var title: TextData? = null
}
