/*
 * Holds a nullable list of restaurant section models that Gson reads from the "sections" key; the
 * list stays null when the key is absent.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import java.io.Serializable

data class RestaurantAds(
@Expose
@SerializedName("sections")
var sections:List<RestaurantSectionModel>?=null):Serializable
