/*
 * Data-access contract for location lookups. fetchLocationFromLatLng reports a geodata response
 * through its callback. searchLocations reports a SearchResponse through its callback and also
 * returns the underlying call, which may be null.
 */
package app.location.search.api

import app.locationsearch.LocationSearchViewModel2.SearchResponse
import app.network.Callback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.location.search.api.LocationSearchResultsResponse
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import retrofit2.Call

interface LocationRepository {

    fun fetchLocationFromLatLng(
        resId: Int?,
        location: ZomatoLocation,
        isAddressFlow: Boolean?,
        source: String?,
        callback: Callback<LocationFromLatLngResponse>
    )

    fun searchLocations(
        query: String,
        cityId: Int?,
        addressId: Int?,
        searchType: SearchType,
        isAddressFlow: Boolean?,
        callback: Callback<SearchResponse>
    ): Call<LocationSearchResultsResponse>?
}
