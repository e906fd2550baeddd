/*
 * Section item for a rating reset: Gson maps the integer rating and the reset text, while
 * isReviewed is nullable, starts as false and carries no JSON annotations.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.text.TextData

class RestaurantRatingResetData:RestaurantSectionItem{
var isReviewed:Boolean?=false
@Expose
@SerializedName("rating")
var rating:Int?=null
@Expose
@SerializedName("reset_str")
var resetStr:TextData?=null}
