/*
 * Loads the home feed and side-menu tabs through the supplied HomeDataSource and publishes the
 * results to two LiveData holders. Each home load starts the TAB_REQUEST traces, posts a loading
 * Resource, then passes one of the callback objects to the data source. Those callbacks route into
 * onRequestSuccess or onRequestFailed, which end the traces and hand the result to setHomeData.
 * setHomeData is the only writer of homeLiveData and, on success, saves the location in the
 * background and stores two preferences.
 */
package com.application.zomato.tabbed.home

import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.events.Event
import app.events.EventBusImpl
import app.home.controls.EventTracker as HomeAnalytics
import app.home.controls.HomeDataSource
import app.home.controls.HomeResponseCallback
import app.home.controls.HomeSecondaryCallback
import app.home.data2.HomeResponse2
import app.home.data2.SideMenuData
import app.location.KeyProviderGolf
import app.location.core.LocationController
import app.location.cache.CacheAppStartLocationTask
import app.perf.TraceManager
import app.utils.Prefs
import com.application.zomato.db.ZLocationDB
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.ZLatLng
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.UUID

class HomeRepo(private val dataFetcher: HomeDataSource) {

    /**
     * Assigned through value rather than postValue, so every writer must run on the main thread,
     * as LiveData requires.
     */
    val homeLiveData = MutableLiveData<Resource<HomeResponse2>>()
    val tabLiveData = MutableLiveData<Resource<SideMenuData>>()

    /**
     * Stays true until either home load method runs. Only loadHomeForCurrentLocation reads it,
     * tagging its first request APP_LAUNCH and later ones APP_HOME.
     */
    var isFirstLoad = true


    /**
     * Used for device-location loads. onReceived clears the cached app-start location before
     * reporting failure. onSuccess caches a returned location on a new plain thread.
     */
    private val locationCallback: HomeResponseCallback = object :
        HomeResponseCallback() {
        override fun onReceived(resp: HomeResponse2?) {
            Prefs.removePref("appstart_cached_zomato_location")
            onRequestFailed(resp)
        }

        override fun onSuccess(data: HomeResponse2) {
            val response = data
            this@HomeRepo.onRequestSuccess(response)
            response.location?.let { location ->
                LocationController.getInstance().persistentManager.let {
                    val task = CacheAppStartLocationTask(location)
                    Thread(task).start()
                }
            }
        }
    }

    /**
     * Used for loads of an explicit ZomatoLocation. It reports results the same way but neither
     * clears nor writes the app-start cache.
     */
    private val locationSearchCallback: HomeResponseCallback = object :
        HomeResponseCallback() {
        override fun onReceived(resp: HomeResponse2?) {
            onRequestFailed(resp)
        }

        override fun onSuccess(data: HomeResponse2) {
            val response = data
            this@HomeRepo.onRequestSuccess(response)
        }
    }

    /**
     * On failure tabLiveData holds an error with an empty message and no data. The next loadTabs
     * call then sends an empty postback token.
     */
    private val dataCallback: HomeSecondaryCallback = object :
        HomeSecondaryCallback() {
        override fun onReceived(data: SideMenuData?) {
            tabLiveData.value = Resource.error("",null)
        }

        override fun onSuccess(data: SideMenuData) {
            val response = data
            tabLiveData.value = Resource.success(response)
        }

    }

    /**
     * resp may be null or partial and is carried as the error's data. The failure is logged with
     * the current pendingCount before the increment. After three straight failures the events
     * carry 0, 1 and 2.
     */
    private fun onRequestFailed(resp: HomeResponse2?) {
        TraceManager.stopTraceWithAttributes("TAB_REQUEST")
        JumboPerfTrace.endPageTrace(
            "TAB_REQUEST",
            JumboPerfTrace.PageName.HOME,
            JumboPerfTrace.BusinessType.O2
        )

        setHomeData(Resource.error(data = resp))
        HomeAnalytics.trackEvent("api_cal_fail",
            HomeAnalytics.pendingCount.toString() + ""
        )
        ++HomeAnalytics.pendingCount
    }

    /**
     * Ends the request traces and opens TAB_PARSED traces, which are not closed in this method.
     */
    private fun onRequestSuccess(response: HomeResponse2) {

        TraceManager.stopTraceWithAttributes("TAB_REQUEST")
        JumboPerfTrace.endPageTrace(
            "TAB_REQUEST",
            JumboPerfTrace.PageName.HOME,
            JumboPerfTrace.BusinessType.O2
        )
        TraceManager.startTrace("TAB_PARSED")
        JumboPerfTrace.startTrace("TAB_PARSED")

        // Update LocationController on a successful response with ZomatoLocations in the API
        val zomatoLocation: ZomatoLocation? = response.location
        if (zomatoLocation != null) {
            val locationController: LocationController =
                LocationController.getInstance()
            locationController.onLocationUpdated(zomatoLocation, false)
        }

        setHomeData(Resource.success(response))

        HomeAnalytics.trackEvent("api_call_success",
            HomeAnalytics.pendingCount.toString() + ""
        )
        // The success event reports how many failures came before it; for example, after two
        // failures it sends "2". The count then resets, and each successful load gets a fresh
        // session id.
        HomeAnalytics.pendingCount = 0
        HomeAnalytics.sessionId = UUID.randomUUID().toString()

    }

    /**
     * A null location sends no request and posts no loading state, but isFirstLoad is still
     * cleared.
     */
    fun loadHomeForLocation(zomatoLocation: ZomatoLocation?, updateSource: String) {
        zomatoLocation?.let {
            TraceManager.startTrace("TAB_REQUEST")
            JumboPerfTrace.startTrace("TAB_REQUEST")

            setHomeData(Resource.loading())
            dataFetcher.loadLocation(
                it,
                locationSearchCallback,
                updateSource,
                false
            )
        }
        isFirstLoad = false
    }

    fun loadHomeForCurrentLocation(location: Location, updatedTime: Long) {
        var accuracyInML: Int? = null
        if (location.hasAccuracy()) {
            // The accuracy is truncated toward zero, so 12.7 m becomes 12.
            accuracyInML = location.accuracy.toInt()
        }

        // the fix time is only sent when an accuracy is known
        var time: String? = null
        if (accuracyInML != null) {
            time = location.time.toString() + ""
        }

        val verticalAccuracy = LocationController.getVerticalAccuracy(location)

        TraceManager.startTrace("TAB_REQUEST")
        JumboPerfTrace.startTrace("TAB_REQUEST")

        setHomeData(Resource.loading())
        // Both coordinate sets come from LocationController, not from the location argument. That
        // argument supplies only the accuracy, fix time, altitude and vertical accuracy.
        dataFetcher.loadDeviceLocation(
            LocationController.getLatitude(),
            LocationController.getLongitude(),
            ZLatLng(
                LocationController.getInstance().currentLocationManager.latitude,
                LocationController.getInstance().currentLocationManager.longitude
            ),
            false,
            accuracyInML,
            time,
            location.altitude,
            verticalAccuracy,
            locationCallback,
            if (isFirstLoad) LocationSearchSource.APP_LAUNCH.source else LocationSearchSource.APP_HOME.source,
            updatedTime
        )
        isFirstLoad = false
    }

    fun setHomeData(resource: Resource<HomeResponse2>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                EventBusImpl
                    .publish(Event(KeyProviderGolf, false))
                // Runs in GlobalScope on the IO dispatcher, so the write is not tied to any
                // lifecycle. If the database instance is null, the !! throws, and CrashLogHandler
                // logs the exception.
                resource.data?.location?.let {
                    GlobalScope.launch(Dispatchers.IO + CrashLogHandler(CoroutineExceptionHandler)) {
                        ZLocationDB.getInstance()!!
                            .zLocationDAO().insertLocation(it)
                        LocationController.getInstance()
                            .persistentManager.updateWifiZomatoLocationMap(it)
                    }
                }
                // The previous value is read before the assignment at the end of this method
                // replaces it. The first success therefore logs home_page_loaded and later ones
                // home_page_refreshed. An earlier error that carried data also counts as a
                // refresh.
                if (homeLiveData.value?.data!= null) {
                    AnalyticsTracker.trackEvent(
                        "home_page_refreshed",
                        "home_tab", "", "", "passive"
                    )
                } else {
                    AnalyticsTracker.trackEvent(
                        "home_page_loaded",
                        "home_tab", "", "", "passive"
                    )
                }
            }
            Resource.Status.ERROR -> AnalyticsTracker.trackEvent(
                "home_page_load_failed",
                "home_tab", "", "", "passive"
            )
            Resource.Status.LOADING -> {
            }
        }

        // Both prefs are written only for SUCCESS, so LOADING and ERROR keep the stored values.
        if (resource.status == Resource.Status.SUCCESS) {
            Prefs.putBoolean2(
                "is_user_red",
                resource.data?.redData?.isUserRedEnabled == true
            )
            Prefs.putInt2("show_manage_id_option", resource.data?.showManageIdOption ?: 0)
        }
        homeLiveData.value = resource
    }

    /**
     * The token is the postbackParams from the last tabs result. It is an empty string when no
     * tabs have loaded or the last attempt failed.
     */
    fun loadTabs(tab: Int) {
        val token = tabLiveData.value?.data?.postbackParams
        dataFetcher.loadPostBack(tab,token ?: "",dataCallback)
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so it fills the exception-handler slot
     * of the launch context. Uncaught failures in the location save are sent to ZCrashLogger
     * instead of the default handler.
     */
    class CrashLogHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZCrashLogger.logException(exception)
        }
    }
}
