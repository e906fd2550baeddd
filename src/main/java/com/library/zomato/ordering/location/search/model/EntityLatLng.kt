/*
 * Carries an entity's status and coordinates as read from JSON.
 */
package com.library.zomato.ordering.location.search.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EntityLatLng : Serializable {
    @Expose
    @SerializedName("status")
    var status: String? = null
    /**
     * Coordinates start at 0.0 rather than null, so a reply that omits them reads as 0.0.
     */
    @Expose
    @SerializedName("entity_latitude")
    var entityLatitude: Double? = 0.0
    @Expose
    @SerializedName("entity_longitude")
    var entityLongitude: Double? = 0.0
}
