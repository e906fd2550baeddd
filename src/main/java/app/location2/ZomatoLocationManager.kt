/*
 * Connects the device location pipeline, the app-wide location hub and the home data repository in
 * one singleton. On creation it registers as a hub observer, applies any city from the location it
 * already holds, and copies its coordinates into the app instance. updateLocation sends a fix to
 * the repository, and FetchCallback turns the response into a selected location, a saved entity id
 * and observer notifications. Manual choices go through saveLocation or saveLocationWithCallback,
 * whose callbacks update the manager and publish the response to HomeRepoProvider.
 */
package app.location2

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.text.TextUtils
import app.zalvorix.ZalvoRixManager
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.city.CityChangeHandler
import app.home.controls.HomeDataRepository
import app.home.controls.HomeRepoProvider
import app.home.controls.HomeResponseCallback
import app.home.data2.HomeResponse2
import app.location.GiftingContextHolder
import app.location.core.LocationHub
import app.location.core.LocationChangeListener
import app.location.core.LocationController
import app.location.provider.AppLocationListener
import app.location.provider.GpsLocationProvider
import app.locationsync.LocationSync
import app.payments.common.PaymentsSDK
import app.utils.Prefs
import com.application.zomato.app.ZomatoApp
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.gps.DeviceLocationFetcher
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.Resource
import java.lang.ref.WeakReference

@Suppress("SpellCheckingInspection")
object ZomatoLocationManager : BaseLocationManager(), LocationHub.Observer {
  override fun onLocationLoaded() {
  }

  override fun onLocationLoadFailed() {

  }

  override fun onLocationNotFetchedFromSystem() {
    onLocationError("locationNotFetchedFromSystem")
  }

  override fun onLocationFetchFailed(mode: String?) {
    // Errors surface only outside the manual selection flow and only while isLocationRequested is
    // false; both startLocationFetch and a fix during manual selection set it to true.
    if (!locationHub.isManualSelectionFlow && !isLocationRequested) {
      onLocationError(mode)
    }
  }


  override fun onDeviceLocationFetched(loc: Location) {
    // During manual selection a fetched fix counts as requested, so later fetch failures are not
    // reported as errors.
    if (locationHub.isManualSelectionFlow) {
      isLocationRequested = true
    }
    onDeviceLocation(loc)
  }

  override fun onLocationTimedOut() {
    onLocationError("locationTimedOut")
  }

  override fun onLocationDisabled() {}

  /**
   * The hub comes from the app instance; init adds this object to its observer list, which is how
   * the callbacks above reach it.
   */
  @SuppressLint("StaticFieldLeak")
  val locationHub = ZomatoApp.instance.locationListener

  internal var deviceLocationFetcher: DeviceLocationFetcher? = null

  /**
   * Registration comes first, then the city and coordinates are applied from whatever location the
   * base manager holds at creation.
   */
  init {
    locationHub.locationHubData.add(this)
    refreshCityDetails()
    syncAppLocation()
  }

  /** The app's location headers, the present location and the bookmarks read the device position from ZomatoApp. */
  private fun syncAppLocation() {
    ZomatoApp.instance.latitude = latitude
    ZomatoApp.instance.longitude = longitude
  }

  override fun onDeviceLocation(location: Location) {
    super.onDeviceLocation(location)
    // Runs after the base handling, so the copy in the app instance reflects whatever that
    // handling changed.
    syncAppLocation()
  }


  override fun onLocationUpdated(zomatoLocation: ZomatoLocation, isManuallySetLoc: Boolean) {
    super.onLocationUpdated(zomatoLocation, isManuallySetLoc)
    LocationSync.onLocationUpdated()
    refreshCityDetails()
  }

  /**
   * Read and cleared by FetchCallback, so the HomeLocationLoaded event is sent only for the first
   * successful fetch response in the process.
   */
  var isFirstLoad = true

  /**
   * The app's retryCount stores the last city id here. Prefs are rewritten on every call, but the
   * change handlers run only when the id differs. For example, with 1 stored and a new city 4,
   * retryCount becomes 4 and both handlers run; a second call with city 4 runs neither. The metric
   * flag is the inverse of useMiles.
   */
  fun refreshCityDetails() {
    val city = getZomatoLocation()?.city
    if (city != null) {
      val lastCityId = ZomatoApp.instance.retryCount
      Prefs.putString2("city_details_is_metric", (!city.useMiles()).toString())
      Prefs.putInt2("o2_city_id", city.id)
      ZomatoApp.instance.retryCount = city.id
      PaymentsSDK.getInstance().setType(city.id)
      Prefs.putInt2("city_id", city.id)
      if (lastCityId != city.id) {
        CityChangeHandler.onCityChanged()
        ZalvoRixManager.sInstance.refresh()
      }
    }
  }

  /**
   * Handles the response for a device location resolved by updateLocation.
   */
  class FetchCallback : HomeResponseCallback() {
    override fun onReceived(response: HomeResponse2?) {
      // Dismisses the pending selection, sets locationState to 5, and tells every hub observer,
      // this manager included, that the load failed.
      onLocationDismissed()
      val app = ZomatoApp.instance
      app.locationState = 5
      app.locationListener.locationHubData.forEach { observer ->
        observer.onLocationLoadFailed()
      }
    }

    override fun onSuccess(response: HomeResponse2) {
      // The response is published before any location callback runs.
      HomeRepoProvider.getInstance().postValue(Resource.success(response))
      val location = response.location
      if (location != null) {
        onLocationSelected(location)
      } else {
        onLocationDismissed()
      }
      if (location != null) {
        // A location with an entity id is saved and marks state 3, but an empty entity name is
        // still reported as unavailable, just as a missing location is.
        val locationHubInstance = locationHub
        val entityId = location.entityId
        locationHubInstance.saveEntityId(entityId)
        ZomatoApp.instance.locationState = 3
        if (TextUtils.isEmpty(location.entityName)) {
          locationHubInstance.onLocationUnavailable(true, null)
        } else {
          locationHubInstance.locationHubData.forEach { observer ->
            observer.onLocationLoaded()
          }
        }
      } else {
        locationHub.onLocationUnavailable(true, null)
      }

      if(isFirstLoad){

        isFirstLoad = false

        // Place and entity values are read from LocationController, not from the response.
        val homeLocationLoadedEvent = AnalyticsEvent.builder()
                .setEventName("HomeLocationLoaded")
                .setVariable1(LocationController.getPlace()?.placeId)
                .setVariable2(LocationController.getPlace()?.placeType)
                .setVariable5(LocationController.entityId.toString())
                .setVariable6(LocationController.entityType)
                .build()
        AnalyticsTracker.trackEvent(homeLocationLoadedEvent,"");

      }



    }
  }

  class SaveCallback : HomeResponseCallback() {
    override fun onReceived(response: HomeResponse2?) {
      // Only an error resource is published; the location that saveLocation already applied stays
      // in place.
      HomeRepoProvider.getInstance().postValue(Resource.error())
    }

    override fun onSuccess(response: HomeResponse2) {
      val locattionreturned = response.location

      if (locattionreturned != null) {
        // Applies the location returned by the server, marked as not manually set, before the
        // response is published.
        locattionreturned?.let { onLocationUpdated(it, false) }
      }

      HomeRepoProvider.getInstance().postValue(Resource.success(response))
    }
  }

  /**
   * Wraps a caller's listener. A response with a location updates the manager, publishes it and
   * notifies the listener. If the location is missing, or the listener is null, control falls
   * through to onFailure(null), even after the update and publish.
   */
  class ForwardingCallback(private val callback: LocationChangeListener?) : HomeResponseCallback() {
    override fun onReceived(response: HomeResponse2?) {
      callback?.onLocationDismissed()
    }

    override fun onSuccess(response: HomeResponse2) {
      val location = response.location
      if (location != null) {
        ZomatoLocationManager.onLocationUpdated(location)
        HomeRepoProvider.getInstance().postValue(Resource.success(response))
        if (callback != null) {
          callback.onLocationSelected(location)
          return
        }
      }
      onFailure(null)
    }
  }

  /**
   * Asks for the device location: the system's location settings dialog first where location is
   * off, then a fix that comes back through [AppLocationListener] and is resolved to a home
   * location.
   */
  fun startLocationFetch(activity: Activity) {
    // Set before the request, so fetch failures reported in the meantime are suppressed by
    // onLocationFetchFailed.
    isLocationRequested = true
    fetchActivity = WeakReference(activity)
    // A new fetcher is made on each call and replaces the previous one in deviceLocationFetcher.
    val fetcher = DeviceLocationFetcher(GpsLocationProvider, AppLocationListener())
    deviceLocationFetcher = fetcher
    fetcher.requestLocationSettings(activity)
  }

  /** Opens the location settings resolution and fetches a fix once location is on. */
  fun openLocationSettings(activity: Activity) {
    startLocationFetch(activity)
  }

  /** The screen the last fetch started from, for a restart; not kept alive by the manager. */
  private var fetchActivity: WeakReference<Activity>? = null

  /** Fetches the device location again from the screen the last fetch started from, if it is still there. */
  fun restartLocationFetch() {
    // Does nothing when no fetch has started, the activity has been collected, or it is finishing.
    fetchActivity?.get()?.takeIf { !it.isFinishing }?.let { startLocationFetch(it) }
  }

  fun saveLocationCopy(location: ZomatoLocation, source: String) {
    // Builds a fresh location from chosen fields. lat and lon take the entity coordinates, and
    // entityName takes the display title, or an empty string when it is null.
    val cpy: ZomatoLocation = ZomatoLocation()
    cpy.entityId = location.entityId
    cpy.entityType = location.entityType
    cpy.entityName = location.displayTitle.orEmpty()
    cpy.entityLatitude = location.entityLatitude
    cpy.entityLongitude = location.entityLongitude
    cpy.city = location.city
    cpy.place = location.place
    cpy.isOrderLocation = location.isOrderLocation
    cpy.lat = location.entityLatitude
    cpy.lon = location.entityLongitude
    cpy.userDefinedLatitude = location.userDefinedLatitude
    cpy.userDefinedLongitude = location.userDefinedLongitude
    saveLocation(cpy, source)
  }


  fun saveLocation(zomatoLocation: ZomatoLocation, source: String) {
    // Any source other than gifting clears the gifting context.
    if (source != LocationSearchSource.GIFTING.source) {
      GiftingContextHolder.contextualParams = null
    }

    // The choice is applied locally and loading is posted before the request; SaveCallback later
    // applies the server's version or posts an error.
    onLocationUpdated(zomatoLocation)
    HomeRepoProvider.getInstance().postValue(Resource.loading())
    HomeDataRepository().loadLocation(zomatoLocation, SaveCallback(), source, false)
  }

  fun saveLocationWithCallback(zomatoLocation: ZomatoLocation, callback: LocationChangeListener?, source: String, isDrag: Boolean) {
    if (source != LocationSearchSource.GIFTING.source) {
      GiftingContextHolder.contextualParams = null
    }
    // Unlike saveLocation, nothing is applied or posted before the response, because
    // ForwardingCallback does both.
    HomeDataRepository().loadLocation(zomatoLocation, ForwardingCallback(callback), source, isDrag)
  }

  override fun updateLocation(location: Location, isFromMap: Boolean, callback: LocationChangeListener) {
    val latitude = location.latitude
    val longitude = location.longitude
    var accuracy: Int? = null
    var time: String? = null
    // Map picks send no accuracy and no time, and time is sent only together with an accuracy. For
    // example, a GPS fix with accuracy 12.7 sends 12 and its time in milliseconds as a string.
    if (!isFromMap && location.hasAccuracy()) {
      accuracy = location.accuracy.toInt()
    }
    if (accuracy != null) {
      time = java.lang.Long.toString(location.time)
    }
    val altitude = location.altitude
    val verticalAccuracy = LocationController.getVerticalAccuracy(location)
    // The manager's current coordinates are sent along with the new fix, and FetchCallback handles
    // the response.
    HomeDataRepository().loadDeviceLocation(
        latitude,
        longitude,
        ZLatLng(ZomatoLocationManager.latitude, ZomatoLocationManager.longitude),
        isFromMap,
        accuracy,
        time,
        altitude,
        verticalAccuracy,
        FetchCallback(),
        "",
        null
    )
  }
}
