/*
 * Models a section parsed by Gson whose title and subtitle come from the JSON keys "title" and
 * "subtitle". Through its generic parent, its items are typed as OrderStateActiveItemData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderStateActiveItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.ui.lib.data.text.TextData

/**
 * Both fields are nullable, so a missing key leaves them null instead of stopping the parse.
 */
data class ActiveStateOrderData(

    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData?

): RestaurantSectionSingleItemData<OrderStateActiveItemData>()
