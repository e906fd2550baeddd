/*
 * Groups three photo-count entries parsed from the JSON keys all, ambience and food. Each entry
 * stays null when its key is missing, so callers must null-check each one on its own.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RestaurantPhotoMetadata : Serializable {
    @SerializedName("all")
    @Expose
    var all: RestaurantPhotoMetadataModel? = null

    @SerializedName("ambience")
    @Expose
    var ambience: RestaurantPhotoMetadataModel? = null

    @SerializedName("food")
    @Expose
    var food: RestaurantPhotoMetadataModel? = null
}
