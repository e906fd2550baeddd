/*
 * One category of a text menu, holding its dishes, string id, name and description. Being
 * Serializable, it needs every DailyMenuDishItem in dishes to be serializable too for Java
 * serialization to succeed.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TextMenuCategories : Serializable {
    @Expose
    @SerializedName("dishes")
    var dishes: List<DailyMenuDishItem>? = null

    @Expose
    @SerializedName("category_id")
    var categoryId: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null
}
