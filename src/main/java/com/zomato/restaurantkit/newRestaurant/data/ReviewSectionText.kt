/*
 * A Serializable data class that Gson fills with a review section's title, image, short
 * description and long description; any field may be null, and equals and copy come from the data
 * class.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReviewSectionText (
        @SerializedName("title")
        @Expose
        val title: String?,
        @SerializedName("image")
        @Expose
        val image: String?,
        @SerializedName("description")
        @Expose
        val description: String?,
        @SerializedName("description_long")
        @Expose
        val descriptionLong: String?
) : Serializable
