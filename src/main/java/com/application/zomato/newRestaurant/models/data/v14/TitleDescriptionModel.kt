/*
 * Item type for RestaurantTitleDescriptionListModel, pairing a title with a description as
 * TextData. Either one stays null when its JSON key is absent.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.text.TextData

class TitleDescriptionModel : RestaurantSectionItem {
    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("description")
    @Expose
    var description: TextData? = null
}
