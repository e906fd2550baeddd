/*
 * Lists the marker kinds. Gson matches each JSON string through its SerializedName. The
 * constructor value is not kept as a property.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class MarkerType(value : String) {
    @Expose @SerializedName("rider") RIDER("rider"),
    @Expose @SerializedName("source") SOURCE("source"),
    @Expose @SerializedName("destination") DESTINATION("destination"),
    @Expose @SerializedName("current_location") CURRENT_LOCATION("current_location")
}
