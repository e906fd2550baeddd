/*
 * A section item whose "data" field is one object of type TYPE. TYPE is nullable, and so is the
 * field.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem

open class RestaurantSectionSingleItemData<TYPE : RestaurantSectionItem?> : BaseRestaurantSectionItemData() {

    @Expose
    @SerializedName("data")
    var data: TYPE? = null
}
