/*
 * Suspend block that reports whether a cached location exists for a Wi-Fi SSID and, when it does,
 * how far it lies from the current location.
 */
package com.application.zomato.tabbed.home

import android.location.Location
import app.home.controls.EventTracker
import com.library.zomato.ordering.db.SSIDLocationWrapper
import kotlinx.coroutines.CoroutineScope

class HomeViewModelTrackSSIDLocationCacheParametersClosure(val viewModel : HomeViewModel, val wifiSSID: String, val location: Location) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val zomatoLocation = SSIDLocationWrapper.getZomatoLocationFromSSID(wifiSSID)
        if (zomatoLocation != null) {
            // A cached entry without latLng reports nothing at all.
            zomatoLocation.latLng?.let { latLng ->
                val distance = viewModel.distanceMeters(latLng.latitude, latLng.longitude, location.latitude, location.longitude)
                // The distance runs from the cached point to the current fix, in meters as
                // returned by distanceMeters.
                EventTracker.trackCachedLocation(true, distance)
            }
        } else {
            // With no cached point there is nothing to measure from, so -1 is sent as the
            // distance.
            EventTracker.trackCachedLocation(false, -1f)
        }
    }
}
