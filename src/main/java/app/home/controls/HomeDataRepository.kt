/*
 * Fetches the home screen payload and delivers it to a HomeResponseCallback. loadLocation queries
 * by a saved location's entity and loadDeviceLocation by coordinates; both enqueue a
 * HomeLocationCallback, which saves or clears device-verification credentials and logs a load or
 * failure event. On a "success" status it hands the body to IconCacheTask, which caches tab icons
 * off the main thread and only then calls onSuccess. Other statuses go straight to
 * onReceived(body), and errors to onReceived(null). loadDeviceLocation keeps one pendingCall and
 * cancels the previous request before starting a new one.
 */
package app.home.controls

import android.os.AsyncTask
import app.analytics.AnalyticsTracker
import app.config.token.NetworkUtils
import app.home.data2.HomeResponse2
import app.location.LocationAnalytics
import app.location.core.LocationController
import app.location.core.SessionIdHolder
import app.network.BaseApiCallback
import app.analytics5.SessionManager
import app.utils.Prefs
import com.application.zomato.tabbed.home.TabIconProvider
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.zdatakit.response.Place
import f.j.b.f.h.a.um
import retrofit2.Call
import retrofit2.Response

class HomeDataRepository : HomeDataSource {

    /**
     * One service instance is built with the repository and shared by all three loaders.
     */
    val api: HomeApi = RetrofitHelper.createService(HomeApi::class.java)
    /**
     * Only loadDeviceLocation writes this, so requests from loadLocation are never cancelled by a
     * newer request.
     */
    var pendingCall: Call<HomeResponse2>? = null

    /**
     * Maps one home response to callback calls and analytics; source is the caller's entry source
     * and is attached to every load and failure event.
     */
    class HomeLocationCallback constructor(
        val callback: HomeResponseCallback,
        val source: String,
    ) : BaseApiCallback<HomeResponse2>() {
        override fun onFailureImpl(call: Call<HomeResponse2>, t: Throwable) {
            // A request cancelled by a newer loadDeviceLocation reports nothing to the callback
            // and logs no failure.
            if (call.isCanceled)
                return
            handleError(t, null)
        }

        override fun onResponseImpl(
            apiCall: Call<HomeResponse2>,
            response: Response<HomeResponse2>,
        ) {
            val body: HomeResponse2? = response.body()
            if (body != null) {
                val sdk = body.sdk
                val deviceVerification = sdk?.dv
                // Device verification runs before the status check, so credentials are saved, or
                // the "dv_token" preference removed, even when the status is not success.
                if (deviceVerification != null) {
                    if (deviceVerification.isValid) {
                        val accessKey = deviceVerification.accessKey
                        val accessSecret = deviceVerification.accessSecret
                        // When SessionManager has no api, the credentials are skipped without
                        // error.
                        val api = SessionManager.getInstance().api
                        api?.saveUserInfo(accessKey, accessSecret)
                    } else {
                        Prefs.removePref("dv_token")
                    }
                }
                val status = body.status
                // Only the exact string "success" counts; a null status or any other value takes
                // the else branch.
                if (status != null && status == "success") {
                    if (body.location != null) {
                        logLoadEvent(body.location!!)
                    } else {
                        // A success without a location is still logged as a failure; for example,
                        // code "200" with message "success". Icon caching and onSuccess still
                        // follow.
                        logLoadFailure(response.code().toString(), body.status)
                    }
                    // The callback is not called here: IconCacheTask reports from onPostExecute on
                    // the main thread. THREAD_POOL_EXECUTOR runs it alongside other AsyncTasks
                    // instead of queuing it on the serial default executor.
                    IconCacheTask(callback, body).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                } else {
                    AnalyticsTracker.trackUserAction("non_zomato_location", "home_tab", "", "", "passive")
                    logLoadFailure(response.code().toString(), body.status)
                    callback.onReceived(body)
                }
            } else {
                // A response with no body, as Retrofit gives for a non-2xx status, becomes a
                // failure whose HTTP code is logged as the event code.
                handleError(Throwable("Invalid API response"), response.code())
            }
        }

        /**
         * Tells the caller there is no data and logs HomeLocationLoadFailed. errorBody is the HTTP
         * status code, or null when no response arrived, and the throwable's message becomes the
         * failure text.
         */
        fun handleError(error: Throwable, errorBody: Int?) {
            callback.onReceived(null)
            logLoadFailure(errorBody?.toString(), error.message)
        }

        /**
         * Place fields fall back to empty strings when place is null, a missing locationId becomes
         * an empty string, and slot 15 is always "true".
         */
        private fun logLoadEvent(location: ZomatoLocation) {
            val place: Place? = location.place

            val simpleEventBuilder = LocationAnalytics.createBaseEvent().apply {
                eventName = "HomeLocationLoaded"
                variable4 = SessionIdHolder.sessionId
                variable5 = if (place != null) place.placeId else ""
                variable6 = if (place != null) place.placeType else ""
                putVariable(7, if (place != null) place.placeCellId else "")
                putVariable(8, location.addressId.toString())
                putVariable(9, location.locationId?.toString() ?: "")
                putVariable(10, location.entityId.toString())
                putVariable(11, location.entityType)
                putVariable(12, source)
                putVariable(15, true.toString())
            }
            // only the first selected POI is reported
            location.pois?.firstOrNull { poi: POIData? -> poi?.isSelected == true }?.let { poi ->
                simpleEventBuilder.putVariable(16, poi.id.toString())
            }
            AnalyticsTracker.trackEvent(simpleEventBuilder.build(), "")
            SessionIdHolder.currentSessionId = null
        }

        /**
         * variable5 carries the code as text, such as "500", or null for network failures.
         * variable6 carries the status or error message, and slot 7 carries the entry source.
         */
        fun logLoadFailure(code: String?, failureMsg: String?) {
            val simpleEventBuilder = LocationAnalytics.createBaseEvent().apply {
                eventName = "HomeLocationLoadFailed"
                variable4 = SessionIdHolder.sessionId
                variable5 = code
                variable6 = failureMsg
                putVariable(7, source)
            }
            AnalyticsTracker.trackEvent(simpleEventBuilder.build(), "")
        }
    }

    /**
     * Caches the images of every tab on a background thread and stores the rebuilt cache JSON
     * under "icons_cache". Only after that does it report to the callback on the main thread.
     */
    class IconCacheTask
    constructor(
        val callback: HomeResponseCallback,
        val data: HomeResponse2,
    ) : AsyncTask<Void, Any, Any>() {
        override fun doInBackground(vararg params: Void?): Any? {
            val tabs = data.tabs
            // A success body without tabs returns false, which onPostExecute turns into
            // onReceived(null).
            if (tabs != null) {
                val icons = tabs.map { it.images }
                TabIconProvider.cacheImages(icons)
                val cache = TabIconProvider.getCache()
                val newJsonCache = TabIconProvider.newJsonCache(cache)
                Prefs.putString("icons_cache", newJsonCache)
                return true
            }
            return false
        }

        override fun onPostExecute(result: Any?) {
            // doInBackground only ever returns true or false, so this cast holds.
            if (result as Boolean) {
                callback.onSuccess(data)
            } else {
                Throwable("Error caching icons")
                callback.onReceived(null)
            }
        }

    }

    /**
     * Requests home data for a saved location by entity name. The last known device coordinates
     * are sent only when LocationController reports a location; otherwise latitude and longitude
     * are null.
     */
    override fun loadLocation(
        location: ZomatoLocation,
        callback: HomeResponseCallback,
        entrySource: String,
        refreshMqtt: Boolean,
    ) {
        // The post-back and timing fields are logged as empty strings because only
        // loadDeviceLocation has them.
        LocationAnalytics.trackHomeLocationRequest("",
                "",
                entrySource,
                "",
                "",
                "")
        val helper = LocationController
        val hasLocation = helper.isLocationAvailable()
        // Flags are sent as 1/0 ints. The GPS flag is 1 only with fine permission and the GPS
        // provider enabled, otherwise -1. The boolean argument is true when fine permission is
        // missing.
        api.getHomeForEntity(
                location.entityName,
                if (hasLocation) helper.instance.locationState.lastLocation?.latitude else null,
                if (hasLocation) helper.instance.locationState.lastLocation?.longitude else null,
                location.locationParams.toMutableMap(),
                if (TourAnalytics.guidedTour) 1 else 0,
                if (refreshMqtt) 1 else 0,
                location.locationType,
                if (helper.hasFineLocationPermission() && helper.isGpsProviderEnabled) 1 else -1,
                if (Prefs.getBoolean("gold_mode_status", false)) 1 else 0,
                !helper.hasFineLocationPermission(),
                TabIconProvider.getChecksums().toMutableMap(),
                NetworkUtils.getVersionMap())
                .enqueue(HomeLocationCallback(callback, entrySource))
    }

    /**
     * Side-menu post-backs go through HomeDataCallback, so they bypass the verification, analytics
     * and icon caching of HomeLocationCallback.
     */
    override fun loadPostBack(id: Int, postBackParams: String, callback: HomeSecondaryCallback) {
        api.postSideMenu(id, postBackParams).enqueue(HomeDataCallback(callback))
    }

    /**
     * Requests home data for explicit coordinates. lat and lng fill two separate pairs of
     * arguments, and coordinatesFromDevice is sent only when a location is available.
     */
    override fun loadDeviceLocation(
        lat: Double, lng: Double, coordinatesFromDevice: ZLatLng,
        refreshMqtt: Boolean, postBackType: Int?, postBackParams: String?,
        reloadHomeTime: Double?, onHomeResume: Float?,
        callback: HomeResponseCallback,
        entrySource: String, currentTabFetchTime: Long?
    ) {

        LocationAnalytics.trackHomeLocationRequest(um.I2(postBackParams),
                um.I2(postBackType?.toString()),
                entrySource,
                um.I2(reloadHomeTime?.toString()),
                um.I2(onHomeResume?.toString()),
                um.I2(currentTabFetchTime?.toString()))

        val helper = LocationController
        val hasLocation = helper.isLocationAvailable()
        // Cancelling before replacing means only the newest coordinate request can reach the
        // callback.
        pendingCall?.cancel()
        pendingCall = api.getHome(
                lat, lng,
                if (hasLocation) coordinatesFromDevice.a else null,
                if (hasLocation) coordinatesFromDevice.b else null,
                lat, lng,
                if (TourAnalytics.guidedTour) 1 else 0,
                if (refreshMqtt) 1 else 0,
                postBackType, postBackParams,
                if (Prefs.getBoolean("gold_mode_status", false)) 1 else 0,
                !helper.hasFineLocationPermission(),
                TabIconProvider.getChecksums().toMutableMap(),
                NetworkUtils.getVersionMap())
        pendingCall?.enqueue(HomeLocationCallback(callback, entrySource))

    }
}
