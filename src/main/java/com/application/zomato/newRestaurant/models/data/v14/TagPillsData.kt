/*
 * Wraps the JSON "pills" array as a mutable ArrayList of TagPill. When the key is missing the list
 * stays null rather than empty.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.library.garsario.reviews.display.model.TagPill

data class TagPillsData(@SerializedName("pills") @Expose var pills: ArrayList<TagPill>? = null) :
    RestaurantSectionItem
