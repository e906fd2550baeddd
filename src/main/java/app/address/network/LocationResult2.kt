/*
 * Outcome of a point lookup: the parsed response, or the failure details.
 */
package app.address.network

import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse

class LocationResult2(
    val response: LocationFromLatLngResponse?,
    val isSuccess: Boolean,
    val responseBody: String?,
    val errorMessage: String?
)
