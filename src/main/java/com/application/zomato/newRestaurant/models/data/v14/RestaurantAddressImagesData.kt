/*
 * Holds an optional location image, read from the JSON key "location", in a Serializable data
 * class.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import java.io.Serializable

data class RestaurantAddressImagesData(
    @Expose
    @SerializedName("location")
    var locationImage: ImageData?
):Serializable
