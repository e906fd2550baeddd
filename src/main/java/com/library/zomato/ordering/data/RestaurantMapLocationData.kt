/*
 * Restaurant location read from JSON, with address, city, locality, map link, coordinates and a
 * dark_kitchen flag.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No parameter has a default, so code must pass all eight, nulls included.
 */
data class RestaurantMapLocationData(
    @SerializedName("address") @Expose val address: String?,
    @SerializedName("latitude") @Expose val latitude: String?,
    @SerializedName("longitude") @Expose val longitude: String?,
    @SerializedName("city") @Expose val city: String?,
    @SerializedName("map_url") @Expose val mapUrl: String?,
    @SerializedName("city_id") @Expose val cityId: Int?,
    @SerializedName("dark_kitchen") @Expose val darkKitchen: Boolean?,
    @SerializedName("locality_verbose") @Expose val locality: String?
) : Serializable
