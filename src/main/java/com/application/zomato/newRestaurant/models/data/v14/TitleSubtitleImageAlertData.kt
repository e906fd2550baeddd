/*
 * Section model with a nullable "title" header over a list of TSIAListItemData entries, which come
 * from RestaurantSectionMultipleItemData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.ui.lib.data.text.TextData

class TitleSubtitleImageAlertData(
    @SerializedName("title")
    @Expose
    val title: TextData?
) : RestaurantSectionMultipleItemData<TSIAListItemData>()
