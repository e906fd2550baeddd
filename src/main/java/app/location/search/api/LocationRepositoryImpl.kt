/*
 * Runs location search and geodata requests through LocationApiService and turns each reply into a
 * callback. Each instance keeps the latest call of each kind, and starting a new request cancels
 * the previous one of the same kind, so at most one of each stays pending. Both callback wrappers
 * stay silent when a call was cancelled, so a replaced request reports nothing. Device coordinates
 * are sent only when LocationController reports a location available.
 */
package app.location.search.api

import app.location.core.LocationController
import app.locationsearch.LocationSearchViewModel2.SearchResponse
import app.network.Callback
import app.network.callback.BaseApiCallback
import app.config.token.NetworkUtils
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.location.search.api.LocationSearchResultsResponse
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response

class LocationRepositoryImpl : LocationRepository {

    private val api = RetrofitHelper.createService(LocationApiService::class.java)
    /**
     * Latest search call, kept so that the next searchLocations can cancel it.
     */
    private var searchCall: Call<LocationSearchResultsResponse>? = null
    /**
     * Latest geodata call, cancelled by the next fetchLocationFromLatLng.
     */
    private var locationCall: Call<LocationFromLatLngResponse>? = null

    /**
     * Turns search replies into SearchResponse objects. Every outcome, errors included, goes to
     * callback.onSuccess, and the success flag tells them apart.
     */
    class LocationSearchCallback(
        private val callback: Callback<SearchResponse>
    ) : BaseApiCallback<LocationSearchResultsResponse>() {

        override fun onFailureImpl(call: Call<LocationSearchResultsResponse>, t: Throwable) {
            // A cancelled call, such as one replaced by a newer search, reports nothing. Other
            // failures report the throwable's message with success set to false.
            if (!call.isCanceled) {
                callback.onSuccess(
                    SearchResponse(
                        locations = null,
                        errorCode = null,
                        message = t.message,
                        success = false,
                        isEmptyResponse = false,
                        responseErrorMessage = null,
                        snippets = null
                    )
                )
            }
        }

        override fun onResponseImpl(
            call: Call<LocationSearchResultsResponse>,
            response: Response<LocationSearchResultsResponse>
        ) {
            val body = response.body()
            // A null body, or any status other than success, takes the failure branch.
            if (body?.status == "success") {
                // Missing suggestions become an empty list, so a successful response never carries
                // null locations.
                val results = body.locationSuggestions ?: ArrayList()
                val httpCode = response.code()
                val message = body.status
                // Only an explicit true counts, so null gives false. The value is passed on as
                // isEmptyResponse.
                val shouldRetainResults = body.shouldRetainResults == true
                val emptyResultErrorFooter = body.emptyResultError?.text
                val topSearchSnippets = body.topSearchSnippets

                callback.onSuccess(
                    SearchResponse(
                        errorCode = httpCode,
                        message = message,
                        success = true,
                        locations = results,
                        isEmptyResponse = shouldRetainResults,
                        responseErrorMessage = emptyResultErrorFooter,
                        snippets = topSearchSnippets
                    )
                )
            } else {
                // When a body exists, the failure branch still forwards its retain flag,
                // empty-result text and snippets, with the HTTP code as errorCode.
                val shouldRetainResults = body?.shouldRetainResults == true
                val emptyResultErrorFooter = body?.emptyResultError?.text
                callback.onSuccess(
                    SearchResponse(
                        errorCode = response.code(),
                        message = body?.status,
                        success = false,
                        locations = null,
                        isEmptyResponse = shouldRetainResults,
                        responseErrorMessage = emptyResultErrorFooter,
                        snippets = body?.topSearchSnippets
                    )
                )
            }
        }
    }

    /**
     * Wraps the geodata callback. A body with status success goes to onSuccess, and anything else
     * becomes onFailure.
     */
    class LocationFromLatLngCallback(
        private val callback: Callback<LocationFromLatLngResponse>
    ) : BaseApiCallback<LocationFromLatLngResponse>() {

        override fun onFailureImpl(call: Call<LocationFromLatLngResponse>, t: Throwable) {
            if (!call.isCanceled) {
                callback.onFailure(t)
            }
        }

        override fun onResponseImpl(
            call: Call<LocationFromLatLngResponse>,
            response: Response<LocationFromLatLngResponse>
        ) {
            val body = response.body()
            if (body?.status == "success") {
                callback.onSuccess(body)
            } else {
                // Goes through onFailureImpl so that a non-success reply gets the same
                // cancellation check as a transport failure.
                onFailureImpl(call, Throwable("Invalid API response"))
            }
        }
    }

    override fun fetchLocationFromLatLng(
        resId: Int?,
        location: ZomatoLocation,
        isAddressFlow: Boolean?,
        source: String?,
        callback: Callback<LocationFromLatLngResponse>
    ) {
        // Read once, so latitude, longitude and accuracy all follow the same availability answer.
        val isLocationAvailable = LocationController.isLocationAvailable()
        // Cancels any pending geodata call before replacing it. That call's callback then stays
        // silent because the call is cancelled.
        locationCall?.cancel()

        val deviceLatitude = if (isLocationAvailable)
            LocationController.getInstance().currentLocationManager.latitude
        else null

        val deviceLongitude = if (isLocationAvailable)
            LocationController.getInstance().currentLocationManager.longitude
        else null

        // The accuracy is truncated to Int, so 12.8 gives 12. It becomes -1 when no device
        // location is available.
        val horizontalAccuracy = if (isLocationAvailable)
            LocationController.getInstance().getAccuracy().toInt()
        else -1

        // The location's own params are copied into a mutable map for the QueryMap.
        locationCall = api.getLocationGeodata(
            resId = resId,
            locationParams = location.locationParams.toMutableMap(),
            isAddressFlow = isAddressFlow,
            locationType = location.locationType,
            source = source,
            deviceLatitude = deviceLatitude,
            deviceLongitude = deviceLongitude,
            horizontalAccuracy = horizontalAccuracy,
            versionMap = NetworkUtils.getVersionMap()
        )
        locationCall?.enqueue(LocationFromLatLngCallback(callback))
    }

    override fun searchLocations(
        query: String,
        cityId: Int?,
        addressId: Int?,
        searchType: SearchType,
        isAddressFlow: Boolean?,
        callback: Callback<SearchResponse>
    ): Call<LocationSearchResultsResponse>? {

        val isLocationAvailable = LocationController.isLocationAvailable()
        // Cancelling the previous search means only the newest query's results reach the caller.
        searchCall?.cancel()

        // A city id of 0 is sent as null, which drops city_id from the URL, while 12 is sent as
        // city_id=12. lat and lon come from LocationController whether or not a device location is
        // available.
        searchCall = api.searchLocationResults(
            query = query,
            cityId = if(cityId == 0) null else cityId,
            addressId = addressId,
            type = searchType.locationSearchType,
            latitude = LocationController.getLatitude(),
            longitude = LocationController.getLongitude(),
            deviceLatitude = if (isLocationAvailable)
                LocationController.getInstance().currentLocationManager.latitude
            else null,
            deviceLongitude = if (isLocationAvailable)
                LocationController.getInstance().currentLocationManager.longitude
            else null,
            isAddressFlow = isAddressFlow,
            entityId = LocationController.getEntityId(),
            entityType = LocationController.getEntityType(),
            versionMap = NetworkUtils.getVersionMap()
        )
        searchCall?.enqueue(LocationSearchCallback(callback))
        // Returned so that the caller holds the same call that this repository cancels on the next
        // search.
        return searchCall
    }
}
