/*
 * Gson model holding a nullable list of locations read from the "locations" key.
 */
package app.address.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation

class LocationsResponse {

    @SerializedName("locations")
    @Expose
    var locations: List<ZomatoLocation>? = null
}
