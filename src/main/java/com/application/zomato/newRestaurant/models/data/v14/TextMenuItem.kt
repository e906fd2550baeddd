/*
 * Section item for a whole text menu, holding a nullable numeric id, a name and its categories.
 * The JSON key "text_menu_categories" maps to menuCategories, and any absent key leaves its field
 * null.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem

class TextMenuItem : RestaurantSectionItem {
    @Expose
    @SerializedName("text_menu_id")
    var textMenuId: Int? = null

    @Expose
    @SerializedName("text_menu_categories")
    var menuCategories: List<TextMenuCategories>? = null

    @Expose
    @SerializedName("name")
    var name: String? = null
}
