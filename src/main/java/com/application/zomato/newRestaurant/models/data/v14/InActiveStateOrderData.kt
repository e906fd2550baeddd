/*
 * Holds the title and subtitle of a single-item restaurant section, read from "title" and
 * "subtitle". Its item is an OrderInactiveStateItemData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderInactiveStateItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.ui.lib.data.text.TextData

/**
 * Unlike the data classes here, it gets no generated equals or copy over its title and subtitle.
 */
class InActiveStateOrderData(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData?
    ) : RestaurantSectionSingleItemData<OrderInactiveStateItemData>() {
}
