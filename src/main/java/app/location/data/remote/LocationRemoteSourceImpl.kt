/*
 * Loads the user's locations from the server through a Retrofit LocationApi service and forwards
 * the outcome to a caller's Callback. fetchLocations attaches the device position when
 * LocationController has one and enqueues the request, and LocationListCallback unwraps the
 * response. LocationDetailsCallback does the same for a single LocationDetails body. Both
 * callbacks turn a missing body into a failure and pass transport errors through unchanged.
 */
package app.location.data.remote

import app.address.model.LocationsResponse
import app.address.network.LocationApi
import app.config.token.NetworkUtils
import app.location.core.LocationController
import app.network.Callback
import app.network.callback.BaseApiCallback
import app.network.model.LocationDetails
import retrofit2.Call
import retrofit2.Response
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.network.retrofit.RetrofitHelper

internal class LocationRemoteSourceImpl : LocationRemoteSource {

    private class LocationListCallback(private val callback: Callback<in List<ZomatoLocation>>) : BaseApiCallback<LocationsResponse>() {

        override fun onFailureImpl(call: Call<LocationsResponse>, t: Throwable) {
            callback.onFailure(t)
        }

        /**
         * A successful HTTP call with a null body or a null locations field is reported as
         * onFailure with an "Invalid API response" throwable, while an empty list still counts as
         * success.
         */
        override fun onResponseImpl(call: Call<LocationsResponse>, response: Response<LocationsResponse>) {
            val locations = response.body()?.locations
            if (locations != null) {
                callback.onSuccess(locations)
            }
            else callback.onFailure(Throwable("Invalid API response"))
        }
    }

    /**
     * Created once per instance and reused for every request made through it.
     */
    private val service = RetrofitHelper.createService(LocationApi::class.java)

    override fun fetchLocations(callback: Callback<in List<ZomatoLocation>>) {
        // One availability check decides whether latitude, longitude and accuracy are all sent or
        // all null. If the accuracy is fractional, toInt truncates it, so 12.9 is sent as 12.
        val hasLatLng = LocationController.isLocationAvailable()
        val locationController = LocationController.instance
        service.fetchUserLocations(if (hasLatLng) locationController.currentLocationManager.latitude
                                   else null, if (hasLatLng) locationController.currentLocationManager.longitude
                                              else null, if (hasLatLng) locationController.getAccuracy().toInt()
                                                         else null, NetworkUtils.getVersionMap()).enqueue(LocationListCallback(callback))
    }

    private class LocationDetailsCallback(val callback: Callback<in LocationDetails>) : BaseApiCallback<LocationDetails>() {
        override fun onResponseImpl(call: Call<LocationDetails>, response: Response<LocationDetails>) {
            val responseBody = response.body()
            responseBody?.let { callback.onSuccess(it) } ?: callback.onFailure(Throwable("Invalid API response"))
        }

        override fun onFailureImpl(call: Call<LocationDetails>, t: Throwable) {
            callback.onFailure(t)
        }
    }

    override fun fetchLocationDetails(locationId: Int, callback: Callback<in LocationDetails>) {
        service.removeUserLocation(NetworkUtils.getVersionMap(), locationId).enqueue(LocationDetailsCallback(callback))
    }
}
