/*
 * Read-only Gson model of a named point with latitude and longitude, tied to poiId. Every property
 * is nullable and defaults to null.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor.
 */
data class Subpremise(
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("latitude") @Expose val latitude: Double? = null,
    @SerializedName("longitude") @Expose val longitude: Double? = null,
    @SerializedName("poi_id") @Expose val poiId: Int? = null,
    @SerializedName("enable") @Expose val enable: Boolean? = null
): Serializable {
}
