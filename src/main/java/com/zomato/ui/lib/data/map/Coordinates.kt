/*
 * Holds a nullable latitude and longitude pair, with latitude first in the constructor.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Coordinates (
     @SerializedName("latitude") @Expose val latitude: Double? = null,
     @SerializedName("longitude") @Expose val longitude: Double? = null
): Serializable
