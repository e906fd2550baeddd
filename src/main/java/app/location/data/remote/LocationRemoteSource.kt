/*
 * Declares the two asynchronous server calls for a user's saved location list and for one
 * location's details.
 */
package app.location.data.remote

import app.network.Callback
import app.network.model.LocationDetails
import com.library.zomato.ordering.location.model.ZomatoLocation

interface LocationRemoteSource {
    fun fetchLocations(callback: Callback<in List<ZomatoLocation>>)
    fun fetchLocationDetails(locationId: Int, callback: Callback<in LocationDetails>)
}
