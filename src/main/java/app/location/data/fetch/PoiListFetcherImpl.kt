/*
 * Turns the points of interest attached to the current device location into ZomatoLocation entries
 * off the main thread and reports them through a Callback. fetchPois starts a FetchPoisTask. Its
 * doInBackground reads LocationController's current location and maps each POI, and its
 * onPostExecute passes the list on. No state is kept between calls, so each call reads the
 * controller afresh.
 */
package app.location.data.fetch

import android.os.AsyncTask
import app.location.core.LocationController
import app.network.Callback
import com.library.zomato.ordering.location.model.ZomatoLocation
import f.j.b.f.h.a.I2
import java.util.Collections

internal class PoiListFetcherImpl : PoiListFetcher {

    private class FetchPoisTask constructor(private val callback: Callback<in List<ZomatoLocation>>) : AsyncTask<Void, Void, List<ZomatoLocation>>() {

        override fun doInBackground(vararg params: Void?): List<ZomatoLocation> {
            return LocationController.instance.currentLocation?.let { locationData ->
                locationData.pois?.let { list ->
                    list.map {
                        val zomatoLocation = ZomatoLocation()
                        zomatoLocation.poiId = it.id
                        zomatoLocation.displayTitle = it.name.I2()
                        zomatoLocation.displaySubtitle = it.heuristics.I2()
                        zomatoLocation.entityName = it.name.I2()
                        zomatoLocation.entityLatitude = it.latitude?.toDouble() ?: .0
                        zomatoLocation.entityLongitude = it.longitude?.toDouble() ?: .0
                        // Every mapped entry carries the whole POI list and the address template,
                        // place and city of the shared current location, not values from its own
                        // POI.
                        zomatoLocation.pois = locationData.pois
                        zomatoLocation.addressTemplate = locationData.addressTemplate
                        zomatoLocation.isOrderLocation = 1
                        zomatoLocation.place = locationData.place
                        zomatoLocation.city = locationData.city
                        zomatoLocation.icon = it.icon
                        zomatoLocation.distanceText = it.distanceText
                        zomatoLocation
                    }
                }
            } ?: Collections.emptyList()
        }

        override fun onPostExecute(result: List<ZomatoLocation>) {
            // Runs on the main thread after doInBackground. An empty list, which includes the case
            // of no current location or no POIs, becomes onFailure with a null throwable, so
            // callbacks must accept null.
            if (!result.isEmpty()) {
                callback.onSuccess(result)
            } else {
                callback.onFailure(null)
            }
        }
    }

    override fun fetchPois(callback: Callback<in List<ZomatoLocation>>) {
        // Uses the thread-pool executor so this task runs in parallel rather than queueing behind
        // other AsyncTasks on the default serial executor.
        FetchPoisTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

}
