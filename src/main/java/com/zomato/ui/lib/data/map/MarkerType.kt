/*
 * Lists the four kinds of map marker; Gson matches each one to JSON through the lowercase string
 * in its @SerializedName annotation.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class MarkerType constructor(value: String) {
    @Expose
    @SerializedName("rider")
    RIDER("rider"),

    @Expose
    @SerializedName("source")
    SOURCE("source"),

    @Expose
    @SerializedName("destination")
    DESTINATION("destination"),

    @Expose
    @SerializedName("current_location")
    CURRENT_LOCATION("current_location")
}
