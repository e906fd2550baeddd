/*
 * Gson-mapped model for an address section item: the "location", "images" and "buttons" JSON keys
 * fill three nullable properties, and implementing RestaurantSectionItem lets it sit among
 * restaurant section items.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.RestaurantMapLocationData
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem

data class RestaurantAddressSectionItemData(@Expose
@SerializedName("location")
var location:RestaurantMapLocationData?,@Expose
@SerializedName("images")
var images:RestaurantAddressImagesData?,@Expose
@SerializedName("buttons")
var buttons:RestaurantAddressButtonsData?):RestaurantSectionItem
