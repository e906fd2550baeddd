package com.library.zomato.ordering.crystal.data.runnr

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One point of a rider's path.
 */
data class Location(
    @Expose @SerializedName("latitude") val latitude: Double = 0.0,
    @Expose @SerializedName("longitude") val longitude: Double = 0.0
) : Serializable
