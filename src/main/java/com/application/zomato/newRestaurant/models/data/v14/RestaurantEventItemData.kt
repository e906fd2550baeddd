/*
 * Event item that adds a Gson-mapped "image" to the title, subtitle, date, click action and tags
 * inherited from RestaurantPostItemData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData

data class RestaurantEventItemData(@Expose
@SerializedName("image")
val image:ImageData?):RestaurantPostItemData()
