/*
 * Describes one aerial path on a map by its source and destination Coordinates and a title, each
 * null when absent.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

data class AerialPathData (
     @SerializedName("source") @Expose val source: Coordinates? = null,
     @SerializedName("destination") @Expose val destination: Coordinates? = null,
     @SerializedName("title") @Expose val title: TextData? = null
): Serializable
