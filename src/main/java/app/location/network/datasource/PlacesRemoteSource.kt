/*
 * Fetches places through PlacesService asynchronously and relays the outcome to the app's
 * Callback.
 */
package app.location.network.datasource

import app.location.network.PlacesService
import app.network.Callback
import com.library.tonguestun.faworderingsdk.location.models.AllPlacesResponse
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback

class PlacesRemoteSource(private val locationService: PlacesService) : PlacesDataSource {
    override fun fetchPlaces(lat: Double?, lng: Double?, callback: Callback<AllPlacesResponse>) {
        // enqueue returns at once, and the callback fires later when the request finishes.
        locationService.getPlaces(lat,lng).enqueue(PlacesCallback(callback))
    }

    /**
     * Adapts RetrofitCallback's onSuccess and onError to the app Callback, passing the response or
     * throwable through unchanged.
     */
    private class PlacesCallback(private val callback: Callback<AllPlacesResponse>) :
        RetrofitCallback<AllPlacesResponse>() {
        override fun onError(throwable: Throwable) {
            callback.onFailure(throwable)
        }

        override fun onSuccess(response: AllPlacesResponse) {
            callback.onSuccess(response)
        }
    }
}
