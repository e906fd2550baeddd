/*
 * Holds one dish of a daily menu as Gson maps it. Every field is nullable and starts as null, so a
 * no-argument instance is filled in field by field.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DailyMenuDishItem : Serializable {

    @Expose
    @SerializedName("dish_id")
    var dishId: String? = null

    /**
     * displayPrice and price are both strings. Nothing here converts one or checks it against the
     * other.
     */
    @Expose
    @SerializedName("display_price")
    var displayPrice: String? = null

    @Expose
    @SerializedName("price")
    var price: String? = null

    @Expose
    @SerializedName("quantity")
    var quantity: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    /**
     * accepted and highlight are Boolean?, so null means the key was absent, which is distinct
     * from false.
     */
    @Expose
    @SerializedName("accepted")
    var accepted: Boolean? = null

    @Expose
    @SerializedName("highlight")
    var highlight: Boolean? = null

    @Expose
    @SerializedName("added_by")
    var addedBy: Int? = null
}
