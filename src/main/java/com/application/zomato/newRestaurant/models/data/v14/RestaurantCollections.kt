/*
 * Same shape as RestaurantAds: Gson fills a nullable list of section models from "sections", which
 * defaults to null, and the class is Java Serializable.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import java.io.Serializable

data class RestaurantCollections(
@Expose
@SerializedName("sections")
var sections:List<RestaurantSectionModel>?=null):Serializable
