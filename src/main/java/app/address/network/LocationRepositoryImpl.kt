/*
 * Implements LocationRepository on top of LocationApi and turns Retrofit callbacks into Callback
 * results. fetchLocationFromLatLng keeps its in-flight call in currentCall and cancels it when a
 * new lookup starts, and its handlers check isCanceled so that a superseded reply is dropped. It
 * reports both outcomes through onSuccess with a LocationResult2. fetchUserAddress unwraps the
 * ApiResponse envelope. saveLocation accepts a reply only when its status is "success" and it
 * carries a location. Both report every other outcome through onFailure.
 */
package app.address.network

import app.address.model.ApiResponse
import app.address.model.PredictedAddressResponse
import app.location.core.LocationController
import app.network.Callback
import app.network.base.BaseApiCallback
import app.config.token.NetworkUtils
import retrofit2.Response
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.SaveLocationResponse
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.retrofit.RetrofitHelper

class LocationRepositoryImpl : LocationRepository {

    /**
     * One service instance per repository, created when the repository is constructed.
     */
    private val api: LocationApi = RetrofitHelper.createService(LocationApi::class.java)
    /**
     * Holds only the latest reverse-lookup call, which the next fetchLocationFromLatLng reads to
     * cancel it before replacing it.
     */
    private var currentCall: retrofit2.Call<LocationFromLatLngResponse>? = null

    override fun fetchLocationFromLatLng(
        latLng: ZLatLng,
        resId: Int,
        isManualAutoDetect: Boolean,
        forceAutoDetect: Boolean,
        horizontalAccuracy: Int,
        timestamp: String?,
        shouldCheckForAddress: Boolean,
        addressId: Int,
        isAddressFlow: Boolean,
        forceEntityName: String?,
        locationType: String?,
        source: String?,
        isMapMoved: Boolean?,
        postbackParams: String?,
        callback: Callback<LocationResult2>
    ) {
        // Checked once, so the device latitude and longitude are either both sent or both null.
        val isLocationAvailable = LocationController.isLocationAvailable()
        // A newer lookup replaces the one still in flight
        currentCall?.cancel()

        // The API takes should_check_for_address as an int, so true becomes 1 and false becomes 0.
        currentCall = api.fetchLocation(
            latLng.latitude,
            latLng.longitude,
            if (isLocationAvailable) LocationController.getInstance().currentLocationManager.latitude else null,
            if (isLocationAvailable) LocationController.getInstance().currentLocationManager.longitude else null,
            resId,
            isManualAutoDetect,
            forceAutoDetect,
            horizontalAccuracy,
            timestamp,
            if (shouldCheckForAddress) 1 else 0,
            addressId,
            forceEntityName,
            NetworkUtils.getVersionMap(),
            isAddressFlow,
            locationType,
            source,
            isMapMoved,
            postbackParams
        )
        // The handlers test the call they are given, not currentCall, because by the time they run
        // the field may already point to a newer lookup.
        currentCall?.enqueue(object : BaseApiCallback<LocationFromLatLngResponse>() {
            override fun onFailureImpl(
                call: retrofit2.Call<LocationFromLatLngResponse>,
                t: Throwable
            ) {
                // Transport failures are reported through onSuccess, with isSuccess false, a null
                // responseBody and the exception message, so callers must check isSuccess. A
                // cancelled call reports nothing.
                if (!call.isCanceled) {
                    callback.onSuccess(
                        LocationResult2(null, false, null, t.message))
                }
            }

            override fun onResponseImpl(
                call: retrofit2.Call<LocationFromLatLngResponse>,
                response: Response<LocationFromLatLngResponse>
            ) {
                val body = response.body()
                // A body counts as success unless the call was cancelled meanwhile, so a late
                // reply does not reach the callback.
                if (body != null && !call.isCanceled) {callback.onSuccess(LocationResult2(body, true, "", ""))
                } else {
                    // A null body, which Retrofit gives for a non-2xx reply, yields responseBody
                    // set to the status code as text, for example "404", and errorMessage set to
                    // the HTTP reason phrase.
                    if (!call.isCanceled) {
                        callback.onSuccess(
                            LocationResult2(null,
                            false, response.code().toString(), response.message()))
                    }
                }
            }
        })
    }

    override fun fetchUserAddress(
        addressId: Int,
        callback: Callback<PredictedAddressResponse>
    ) {
        // This call is not stored or cancelled, so two quick fetches both reach the callback in
        // whatever order the replies arrive.
        api.getUserAddress(NetworkUtils.getVersionMap(), addressId)
            .enqueue(object : BaseApiCallback<ApiResponse<PredictedAddressResponse>>() {
                override fun onFailureImpl(
                    call: retrofit2.Call<ApiResponse<PredictedAddressResponse>>,
                    t: Throwable
                ) {
                    callback.onFailure(t)
                }

                override fun onResponseImpl(
                    call: retrofit2.Call<ApiResponse<PredictedAddressResponse>>,
                    response: Response<ApiResponse<PredictedAddressResponse>>
                ) {
                    // A missing body and a body whose response field is null both end in
                    // onFailure.
                    val predictedAddressResponse = response.body()?.response
                    if (predictedAddressResponse != null) {callback.onSuccess(predictedAddressResponse)
                    } else callback.onFailure(Throwable("Invalid API response"))
                }
            })
    }

    override fun saveLocation(
        latLng: ZLatLng,
        zomatoLocation: ZomatoLocation,
        locationId: String,
        addressId: String?, alias: String, callback: Callback<ZomatoLocation>
    ) {
        // Coordinates and the entity id are turned into strings because the form fields are
        // declared as String.
        api.saveUserLocation(
            latLng.latitude.toString(),
            latLng.longitude.toString(),
            zomatoLocation.entityId.toString(),
            zomatoLocation.entityType,
            zomatoLocation.entityName,
            alias, locationId,
            addressId, zomatoLocation.locationParams
        ).enqueue(object : BaseApiCallback<SaveLocationResponse>() {
            // A cancelled save reports nothing.
            override fun onFailureImpl(call: retrofit2.Call<SaveLocationResponse>, t: Throwable) {
                if (!call.isCanceled) {
                    callback.onFailure(t)
                }
            }

            override fun onResponseImpl(
                call: retrofit2.Call<SaveLocationResponse>,
                response: Response<SaveLocationResponse>
            ) {

                val savedLocation = response.body()
                val location = savedLocation?.location
                // Both conditions must hold. For example, status "success" with no location still
                // reports "Invalid API response".
                if (savedLocation?.status == "success" && location != null) {callback.onSuccess(location)
                } else {
                    // Only this failure path checks isCanceled; a success is delivered either way.
                    if (!call.isCanceled) {
                        callback.onFailure(Throwable("Invalid API response"))
                    }
                }
            }
        })
    }
}
