/*
 * Wraps the ZomatoLocation that Gson reads from the "location" key. The field is null when that
 * key is absent.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation

data class UpdateLocationClickActionData(
    @SerializedName("location")
    @Expose
    val zomatoLocation: ZomatoLocation? = null
)
