/*
 * Tracks the device's raw position and the user's chosen ZomatoLocation, saves both in
 * preferences, and passes updates to observers it holds weakly. Device fixes arrive in
 * onDeviceLocation, which stores the coordinates and notifies DeviceLocationObserver entries.
 * While isLocationRequested is set, it also hands the fix to the subclass's updateLocation, with
 * this manager as the listener. Selection, dismissal and errors come back through the
 * LocationChangeListener methods, which clear the request flag and notify the listener list. Both
 * lists are CopyOnWriteArrayLists of WeakReferences, so collected observers are skipped by the
 * null-safe calls but stay in the lists.
 */
package com.library.zomato.ordering.location

import android.location.Location
import com.google.gson.JsonParseException
import com.library.zomato.ordering.db.SSIDLocationWrapper
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.CleverTapEvent
import app.location.cache.CacheLocationTask
import app.location.core.DeviceLocationObserver
import app.location.core.LocationChangeListener
import app.location.core.LocationController
import app.location.core.LocationListenerRegistry
import app.location.core.LocationUpdateSink
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.analytics5.CleverTapTracker
import app.analytics5.SingleLiveEvent
import app.network.ResponseParser
import app.ui.SpanTextUtils
import app.utils.Prefs as PreferencesManager
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseLocationManager : DeviceLocationObserver, LocationChangeListener, LocationListenerRegistry, LocationUpdateSink {
    /**
     * Created on first access and holds only weak references, so a registrant must be kept alive
     * elsewhere to keep getting callbacks.
     */
    val locationObservers by lazy { CopyOnWriteArrayList<WeakReference<DeviceLocationObserver>>() }
    val zomatoLocationObservers by lazy { CopyOnWriteArrayList<WeakReference<LocationChangeListener>>() }

    /**
     * The selected location held in memory; getZomatoLocation fills it from the preferences cache
     * when it is null, and onLocationUpdated replaces it.
     */
    private var zomatoLocation: ZomatoLocation? = null
    var pendingZomatoLocation: ZomatoLocation? = null
    var currentLocation: Location? = null
    var previousLocation: Location? = null
    var isLocationRequested = false
    var isUpdating = false
    var hasSelectedLocation = false
    val voidEvent = SingleLiveEvent<Void>()

    /**
     * The last device coordinates, read from preferences at construction; only this class can
     * write them.
     */
    var latitude: Double = 0.0
        private set
    var longitude: Double = 0.0
        private set

    init {
        with(ZLatLng(PreferencesManager.getString("lat1", "0").toDouble(), PreferencesManager.getString("lon1", "0").toDouble())) {
            this@BaseLocationManager.latitude = a
            this@BaseLocationManager.longitude = b
        }
    }

    /** Accuracy in metres of the last saved device fix; zero if none was saved. */
    val accuracy: Float
        get() = PreferencesManager.getString("accuracy", "0").toFloat()

    /** Registers a device location observer once; it is held weakly, like the listeners below. */
    fun addObserver(observer: DeviceLocationObserver) {
        // Duplicates are found by comparing the referent, so adding the same observer twice keeps
        // one entry.
        if (!locationObservers.any { it.get() == observer })
            locationObservers.add(WeakReference(observer))
    }

    fun removeObserver(observer: DeviceLocationObserver) {
        // Removes every entry that points at this observer; entries whose referent was collected
        // are left in place.
        locationObservers.removeAll { it.get() == observer }
    }

    override fun addLocationListener(listener: LocationChangeListener) {
        if (!zomatoLocationObservers.any { it.get() == listener })
            zomatoLocationObservers.add(WeakReference(listener))
    }

    override fun removeLocationListener(listener: LocationChangeListener) {
        // Removes only the first match; the break right after removeAt stops the index loop from
        // running past the shortened list.
        for (i in 0 until zomatoLocationObservers.size) {
            if (zomatoLocationObservers[i].get() == listener) {
                zomatoLocationObservers.removeAt(i)
                break
            }
        }
    }

    /**
     * The time of the last saved device fix, or 0 when none was saved.
     */
    open fun getTimestamp() = PreferencesManager.getString("timestamp", "0").toLong()

    /**
     * This will update the values whenever a device location is received
     * @param location The new location received
     */
    override fun onDeviceLocation(location: Location) {
        latitude = location.latitude
        longitude = location.longitude

        // Saves the fix so that the init block, accuracy and getTimestamp can read it back later.
        with(ZLatLng(latitude, longitude)) {
            PreferencesManager.putString("lat1", latitude.toString())
            PreferencesManager.putString("lon1", longitude.toString())
            PreferencesManager.putString("accuracy", location.accuracy.toString())
            PreferencesManager.putString("timestamp", location.time.toString())
        }

        // Raw observers hear every fix; the fix is resolved through updateLocation only while a
        // location is requested.
        locationObservers.forEach { it.get()?.onDeviceLocation(location) }

        if (isLocationRequested)
            updateLocation(location, false, this)
    }

    /**
     * Reads the old place before the field is replaced, so the event carries both old and new
     * values; with no previous location the old id and type are null.
     */
    override fun onLocationUpdated(zomatoLocation: ZomatoLocation, changedFromOnLocation: Boolean) {
        val previousPlaceId = this.zomatoLocation?.place?.placeId
        val previousPlaceType = this.zomatoLocation?.place?.placeType

        val currentPlaceId = zomatoLocation.place?.placeId
        val currentPlaceType = zomatoLocation.place?.placeType

        AnalyticsTracker.track(
            AnalyticsEvent.builder().apply {
                eventName = "AppLocationChanged"
                variable1 = previousPlaceId
                variable2 = previousPlaceType
                variable3 = currentPlaceId
                variable4 = currentPlaceType
            }.build(),
            ""
        )

        // The CleverTap profile is updated only when hasOldAccessToken returns true; a missing
        // city is sent as city id 0.
        if (SpanTextUtils.hasOldAccessToken()) {
            CleverTapTracker.updateProfile(
                CleverTapEvent.ProfilePropertiesMap()
                    .identity(PreferencesManager.getUid())
                    .currentLat(zomatoLocation.entityLatitude)
                    .currentLon(zomatoLocation.entityLongitude)
                    .placeId(zomatoLocation.place?.placeId)
                    .cityId(zomatoLocation.city?.id ?: 0)
            )
        }

        //Set the user location
        CleverTapTracker.cleverTap?.let { it.setLocation(it.location) }

        // Set before listeners are notified, so getZomatoLocation called from their callbacks
        // returns the new location.
        this.zomatoLocation = zomatoLocation

        // Cache the ZomatoLocation on a background thread
        Thread(CacheLocationTask(zomatoLocation)).start()

        // Listeners hear about the new location unless the caller passes false (the server's
        // answer to a save); those updates only cache and track.
        if (changedFromOnLocation)
            zomatoLocationObservers.forEach { it.get()?.onLocationSelected(zomatoLocation) }
    }

    /**
     * Ends the pending request and tells the listeners that no location was chosen.
     */
    override fun onLocationDismissed() {
        isLocationRequested = false
        notifyZomatoLocationObservers()
    }

    /**
     * Clears the request flag before recording the location, so a device fix that arrives later no
     * longer triggers updateLocation.
     */
    override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
        isLocationRequested = false
        onLocationUpdated(zomatoLocation)
    }

    /**
     * Handles a device location received while a location is requested
     * @param location The [Location] received
     * @param changedFromOnLocation [Boolean] For handling the states
     * @param listener The listener to report the result to
     */
    abstract fun updateLocation(location: Location, changedFromOnLocation: Boolean, listener: LocationChangeListener)

    /**
     * Returns the value in memory, or else parses the cached JSON from preferences. A parse
     * failure or a missing cache gives null, and the field stays null, so the next call reads the
     * cache again.
     */
    open fun getZomatoLocation(): ZomatoLocation? {
        if (zomatoLocation != null) return zomatoLocation

        val gson = ResponseParser.gson
        zomatoLocation = try {
            gson.fromJson(PreferencesManager.getString("cached_zomato_location", null), ZomatoLocation::class.java)
        } catch (e: JsonParseException) {
            null
        }

        return zomatoLocation
    }

    fun notifyZomatoLocationObservers() = zomatoLocationObservers.forEach { it.get()?.onLocationDismissed() }

    /**
     * Raw observers always get the error; listeners hear of a dismissal only while a request is
     * pending, and isLocationRequested stays set.
     */
    override fun onLocationError(errorMessage: String?) {
        locationObservers.forEach { it.get()?.onLocationError(errorMessage) }

        if (isLocationRequested) notifyZomatoLocationObservers()
    }

    /**
     * For storing a new SSID and location pair
     * @param zomatoLocation The location to be associated with the new SSID
     */
    open suspend fun updateWifiZomatoLocationMap(zomatoLocation: ZomatoLocation) {
        // Stores the location for the current Wi-Fi SSID only when that SSID has nothing stored
        // yet, so an existing pair is never overwritten.
        with(SSIDLocationWrapper) {
            val ssid = LocationController.getCurrentSsid()
            // For this placeholder SSID nothing is stored or tracked.
            if (ssid == "<unknown ssid>") return@with
            getZomatoLocationFromSSID(ssid)
                ?: addSSIDZomatoLocationPair(ssid, zomatoLocation).also {

                    val latLng = zomatoLocation.latLng
                    val latitude = latLng?.a
                    val longitude = latLng?.b
                    // return@with leaves only the with block, and the suspend function then simply
                    // returns.
                    if (latitude == null || longitude == null) return@with

                    // Each of the 32 digest bytes becomes two hex digits, for example 10 becomes
                    // "0a" and -1 becomes "ff", which gives a 64-character string, so only the
                    // hash of the SSID leaves the device.
                    AnalyticsTracker.track(
                        AnalyticsEvent.builder().apply {
                            eventName = "SSIDLocationSet"
                            // SHA-256 of the SSID as a lowercase hex string
                            variable1 = MessageDigest.getInstance("SHA-256")
                                .digest(ssid.toByteArray())
                                .fold("") { hash, byte -> hash + "%02x".format(byte) }
                            variable2 = latitude.toString()
                            variable3 = longitude.toString()
                        }
                            .build(),
                        ""
                    )
                }
        }
    }
}
