/*
 * Contract for loading places near a point and reporting the result through a callback.
 */
package app.location.network.datasource

import app.network.Callback
import com.library.tonguestun.faworderingsdk.location.models.AllPlacesResponse

interface PlacesDataSource {
    fun fetchPlaces(lat: Double?, lng: Double?, callback: Callback<AllPlacesResponse>)
}
