/*
 * Fetches the current showcase over Retrofit for ShowcaseFetcher callers. fetchShowcase reads
 * city, entity and coordinates from LocationController.helper, adds the version parameter map, and
 * enqueues ShowcaseService.fetchInterstitial. FetchCallback then turns the Retrofit result into
 * onSuccess or onFailure on the caller's Callback.
 */
package app.config.ui

import app.config.token.NetworkUtils
import app.location.core.LocationController
import app.network.Callback
import app.net.livedata.BaseApiCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response

class ShowcaseRepository : ShowcaseFetcher {

    /**
     * Declared as var, so the Retrofit-built service can be swapped before fetchShowcase is
     * called.
     */
    var service: ShowcaseService =
        RetrofitHelper.createService(ShowcaseService::class.java)

    override fun fetchShowcase(callback: Callback<in ShowcaseContainer>) {

        val qObject = LocationController.helper
        val cityId = qObject.cityId
        val entityId = qObject.entityId
        val entityType = qObject.entityType
        var latitude = qObject.instance.currentLocationManager.latitude
        var longitude = qObject.instance.currentLocationManager.longitude
        // Without a complete current location, the city's coordinates are used
        if (latitude == 0.0 || longitude == 0.0) {
            // Example: latitude 12.9 with longitude 0.0 replaces both values with the city's pair,
            // and with no city both become 0.0.
            latitude = qObject.city?.latitude ?: 0.0
            longitude = qObject.city?.longitude ?: 0.0
        }
        val paramMap = NetworkUtils.getVersionMap()

        service.fetchInterstitial(cityId, entityId, entityType, latitude, longitude, paramMap)
            .enqueue(FetchCallback(callback))
    }

    class FetchCallback(val callback: Callback<in ShowcaseContainer>) :
        BaseApiCallback<ShowcaseContainer?>() {
        override fun onFailureImpl(call: Call<ShowcaseContainer?>, t: Throwable) {
            // The throwable is dropped, so callers only ever see onFailure(null).
            callback.onFailure(null)
        }

        override fun onResponseImpl(
            call: Call<ShowcaseContainer?>,
            response: Response<ShowcaseContainer?>?
        ) {
            val body = response?.body()
            body?.let {
                if (response?.isSuccessful == true) callback.onSuccess(it)
            } ?: callback.onFailure(null)
        }
    }
}
