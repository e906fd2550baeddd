/*
 * Wraps four location managers, all created by the host, behind one object and a static companion.
 * Listener registration goes to the remote manager, device observers and fetch control to the
 * device manager, saves and pushed updates to the persistent manager, and reads of the current
 * location, coordinates and city to the current manager. The companion keeps one controller in a
 * static field that must be assigned before any of its accessors run, and many of its members are
 * aliases over the same few reads. It also answers platform questions: location mode, GPS
 * provider, fine-location permission and Wi-Fi name.
 */
package app.location.core

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.location.search.LocationSearchStarter
import app.location2.ZomatoLocationManager
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.zomato.zdatakit.response.Place

/**
 * Facade over the location managers and the location search starter
 */
class LocationController(private val host: LocationContextProvider) : LocationListenerRegistry,
    LocationUpdateSink, LocationSearchStarter {

    /**
     * Each manager is a separate instance from host.createLocationManager(); the device manager
     * must be a ZomatoLocationManager, since the fetch and settings methods cast it.
     */
    private val deviceManager: BaseLocationManager
    /**
     * Receives only listener registrations here; nothing in this class reads a location from it.
     */
    private val remoteManager: BaseLocationManager
    /**
     * Source of every read of the current location, timestamp, accuracy, coordinates, city and
     * place, and of the voidEvent that observeLocation exposes.
     */
    val currentLocationManager: BaseLocationManager
    /**
     * Receives saves and pushed updates; it must be a ZomatoLocationManager for the save and
     * refresh methods, which cast it.
     */
    val persistentManager: BaseLocationManager

    /** The delivery zone of the current location; zero when there is no location or place. */
    fun getZoneId(): Int = currentLocationManager.getZomatoLocation()?.place?.deliverySubzoneId ?: 0

    /** Last device fix and the home refresh flags, kept up to date from the device manager. */
    val locationState = LocationState()

    /**
     * Registering locationState on the device manager here means it sees device updates from
     * construction on, before any observer added through addObserver.
     */
    init {
        deviceManager = host.createLocationManager()
        remoteManager = host.createLocationManager()
        currentLocationManager = host.createLocationManager()
        persistentManager = host.createLocationManager()
        deviceManager.addObserver(locationState)
    }

    /**
     * Listeners added here hear from the remote manager only; device callbacks go to
     * DeviceLocationObserver instances added through addObserver.
     */
    override fun addLocationListener(listener: LocationChangeListener) {
        remoteManager.addLocationListener(listener)
    }

    override fun removeLocationListener(listener: LocationChangeListener) {
        remoteManager.removeLocationListener(listener)
    }

    fun addObserver(observer: DeviceLocationObserver) {
        deviceManager.addObserver(observer)
    }

    fun removeObserver(observer: DeviceLocationObserver) {
        deviceManager.removeObserver(observer)
    }

    /**
     * persist defaults to true in LocationUpdateSink, so a caller that omits it commits the
     * update.
     */
    override fun onLocationUpdated(location: ZomatoLocation, commit: Boolean) {
        persistentManager.onLocationUpdated(location, commit)
    }

    /**
     * The cast is unchecked: if the host's createLocationManager returns another
     * BaseLocationManager type, this and the next two methods throw ClassCastException.
     */
    fun openLocationSettings(activity: Activity) {
        (deviceManager as ZomatoLocationManager).openLocationSettings(activity)
    }

    fun startLocationFetch(activity: Activity) {
        (deviceManager as ZomatoLocationManager).startLocationFetch(activity)
    }

    fun restartDeviceLocationFetch() {
        (deviceManager as ZomatoLocationManager).restartLocationFetch()
    }

    fun getAccuracy(): Float {
        return currentLocationManager.accuracy
    }

    /**
     * Read from the current manager, so it can differ from getSelectedLocation, which reads the
     * persistent manager.
     */
    val currentLocation: ZomatoLocation?
        get() = currentLocationManager.getZomatoLocation()

    val locationTimestamp: Long
        get() = currentLocationManager.getTimestamp()

    /** The location the user has chosen (the saved one), or null before one is chosen. */
    fun getSelectedLocation(): ZomatoLocation? = persistentManager.getZomatoLocation()

    /**
     * Fires through the current manager's voidEvent, unlike observe, which listens on
     * locationState.
     */
    fun observeLocation(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Void?>
    ) {
        currentLocationManager.voidEvent
            .observe(lifecycleOwner, observer)
    }

    /**
     * Observers hear (with no payload) when the home reloads because the cached location it was
     * shown for proved too far from the live one.
     */
    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<Void?>) {
        locationState.refreshEvent.observe(lifecycleOwner, observer)
    }

    /**
     * The flag on locationState is set before the save, so it is already true for whatever the
     * save triggers.
     */
    fun updateLocation(location: ZomatoLocation, source: String) {
        locationState.isLocationSelectedBeforeRefresh = true
        (persistentManager as ZomatoLocationManager).saveLocation(location, source)
    }

    /**
     * Makes a location picked from a list the app's location, as [updateLocation] does; the saving
     * manager fetches its place details. Only the search source is passed on: the viewport flag
     * narrows a text search, and a picked location needs none.
     */
    fun fetchOverriddenPlacesLocation(
        location: ZomatoLocation,
        useViewportForNarrowingSearchLocation: Boolean?,
        locationSearchSource: String?
    ) {
        // A null source reaches updateLocation as an empty string, and the viewport flag is
        // dropped.
        updateLocation(location, locationSearchSource.orEmpty())
    }

    /**
     * Unlike updateLocation, this leaves the locationState flag untouched and forwards the
     * listener and the saveToCart choice to the persistent manager.
     */
    fun updateLocationWithListener(
        location: ZomatoLocation,
        listener: LocationChangeListener?,
        source: String,
        saveToCart: Boolean
    ) {
        (persistentManager as ZomatoLocationManager).saveLocationWithCallback(
            location,
            listener,
            source,
            saveToCart
        )
    }

    /**
     * Re-saves only when the stored location's addressId equals the given one; for example, stored
     * 42 and argument 42 hands a copy to saveLocationCopy under source. With no stored location
     * nothing happens.
     */
    fun refreshIfAddressIdMatches(addressId: Int, source: String) {
        val manager = persistentManager as ZomatoLocationManager
        val zomatoLocation: ZomatoLocation? = manager.getZomatoLocation()
        if (zomatoLocation != null && addressId == zomatoLocation.addressId) {
            manager.saveLocationCopy(zomatoLocation, source)
        }
    }

    /**
     * Same as the address check but on locationId; a stored location whose locationId is null
     * never matches, whatever id is passed.
     */
    fun refreshIfLocationIdMatches(locationId: Int, source: String) {
        val manager = persistentManager as ZomatoLocationManager
        val zomatoLocation: ZomatoLocation? = manager.getZomatoLocation()
        val address = if (zomatoLocation != null) zomatoLocation.locationId else null
        if (zomatoLocation != null && address != null && locationId == address) {
            manager.saveLocationCopy(zomatoLocation, source)
        }
    }

    /**
     * Every search start is delegated to the host, which implements LocationSearchStarter itself.
     */
    override fun start(activity: Activity, config: LocationSearchActivityStarterConfig) {
        host.start(activity, config)
    }

    /** The location search, as the brand page and the cart open it. */
    fun openLocationSearch(activity: Activity, config: LocationSearchActivityStarterConfig) {
        start(activity, config)
    }

    /**
     * With a request code the search opens for a result instead.
     */
    fun openLocationSearch(activity: Activity, config: LocationSearchActivityStarterConfig, requestCode: Int) {
        startForResult(activity, config, requestCode)
    }

    override fun startForResult(
        activity: Activity,
        config: LocationSearchActivityStarterConfig,
        requestCode: Int
    ) {
        host.startForResult(activity, config, requestCode)
    }

    override fun startForFragment(
        fragment: Fragment,
        config: LocationSearchActivityStarterConfig,
        requestCode: Int
    ) {
        host.startForFragment(fragment, config, requestCode)
    }

    override fun createIntent(activity: Activity, config: LocationSearchActivityStarterConfig): Intent {
        return host.createIntent(activity, config)
    }

    /**
     * The static side, known to callers as LocationController.LocationHelper; Java also reaches it
     * through the fields Companion, companion, helper and COMPANION. Values that callers read both
     * as properties and through getter calls are offered in both forms.
     */
    companion object LocationHelper {
        /**
         * Four names for the same companion object, so Java code written against any of them
         * compiles.
         */
        @JvmField
        val Companion: LocationHelper = this

        @JvmField
        val companion: LocationHelper = this

        @JvmField
        val helper: LocationHelper = this

        @JvmField
        val COMPANION: LocationHelper = this

        /**
         * Holds the host and its application context statically; reading any accessor before
         * instance is assigned throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var controller: LocationController

        /**
         * Java assigns with assignInstance(...) and reads with instanceValue(); the JvmName
         * annotations keep these from clashing with getInstance() and instance().
         */
        @get:JvmName("instanceValue")
        @set:JvmName("assignInstance")
        var instance: LocationController
            get() = controller
            set(value) {
                controller = value
            }

        /**
         * JvmStatic lets Java call LocationController.getInstance() without going through a
         * companion field.
         */
        @JvmStatic
        fun getInstance(): LocationController = controller

        fun instance(): LocationController = controller

        /** The controller is also the location search starter and settings opener. */
        fun getLocationHelper(): LocationController = controller

        /**
         * This and the following getters return the one stored controller, typed either as the
         * controller or as a LocationSearchStarter.
         */
        fun getSearchStarter(): LocationSearchStarter = controller

        /** The controller as the screens' location kit: its listeners and its location search. */
        fun getLocationKit(): LocationController = controller

        fun getLocationNavigator(): LocationController = controller

        /**
         * Address id of the current location, zero without one.
         */
        fun getCurrentAddressId(): Int = getAddressId()

        fun getNavigator(): LocationSearchStarter = controller

        /**
         * The current-location reads below all go to the stored controller's current manager;
         * JvmName renames getters whose plain names would clash with the matching get functions.
         */
        @get:JvmName("currentLocationValue")
        val currentLocation: ZomatoLocation?
            get() = instance.currentLocation

        fun currentLocation(): ZomatoLocation? = instance.currentLocation

        fun getCurrentLocation(): ZomatoLocation? = instance.currentLocation

        val latestLocation: ZomatoLocation?
            get() = instance.currentLocation

        @get:JvmName("locationOrNullValue")
        val locationOrNull: ZomatoLocation?
            get() = instance.currentLocation

        fun getLocationOrNull(): ZomatoLocation? = locationOrNull

        /**
         * True only when the current manager holds a location.
         */
        fun hasLocation(): Boolean = locationOrNull != null

        /**
         * Without a location, each read builds a fresh empty mutable map.
         */
        val locationParams: Map<String, String>
            get() = locationOrNull?.locationParams ?: mutableMapOf()

        /**
         * Coordinates come straight from the current manager, with no null case, even when it
         * holds no location.
         */
        @get:JvmName("longitudeValue")
        val longitude: Double
            get() = instance.currentLocationManager.longitude

        fun getLongitude(): Double = longitude

        @get:JvmName("latitudeValue")
        val latitude: Double
            get() = instance.currentLocationManager.latitude

        fun getLatitude(): Double = latitude

        /**
         * Returns zero when there is no location or the location has no city; otherwise the city's
         * id.
         */
        @get:JvmName("cityIdValue")
        val cityId: Int
            get() {
                val currentLocation: ZomatoLocation? =
                    instance.currentLocationManager.getZomatoLocation()
                if (currentLocation != null) {
                    currentLocation.city?.let {
                        return it.id
                    }
                }
                return 0
            }

        fun getCityId(): Int = cityId

        fun getCurrentCityId(): Int = cityId

        /**
         * City and place read the current manager and are null without a location; the alias
         * properties and functions after them return the same values.
         */
        @get:JvmName("cityValue")
        val city: City?
            get() = instance.currentLocationManager.getZomatoLocation()?.city

        fun getCity(): City? = city

        fun getCurrentCity(): City? = city

        val cityInfo: City?
            get() = city

        @get:JvmName("placeValue")
        val place: Place?
            get() = instance.currentLocationManager.getZomatoLocation()?.place

        fun getPlace(): Place? = place

        @get:JvmName("currentPlaceValue")
        val currentPlace: Place?
            get() = place

        fun getCurrentPlace(): Place? = place

        val selectedPlace: Place?
            get() = place

        fun getAddressId(): Int {
            val location: ZomatoLocation? =
                instance.currentLocation
            return location?.addressId ?: 0
        }

        /** The selected location's id, or null without a location. */
        fun getLocationId(): Int? = instance.currentLocation?.locationId

        /**
         * Yields a blank string when there is no location.
         */
        @get:JvmName("entityTypeValue")
        val entityType: String
            get() {
                val location: ZomatoLocation? =
                    instance.currentLocation
                return location?.entityType
                    ?: ""
            }

        fun getEntityType(): String = entityType

        /**
         * Zero when there is no location.
         */
        @get:JvmName("entityIdValue")
        val entityId: Int
            get() {
                val location: ZomatoLocation? =
                    instance.currentLocation
                return location?.entityId ?: 0
            }

        fun getEntityId(): Int = entityId

        /** Message shown for the sensors-only location mode; a retry message or null otherwise */
        fun getAccuracyMessage(noResults: Boolean): String? {
            // Example: sensors-only mode with noResults true gives the no-results accuracy text.
            // In any other mode, noResults false gives null and noResults true gives the generic
            // try-again text.
            if (getLocationMode() == Settings.Secure.LOCATION_MODE_SENSORS_ONLY) {
                return ResourceHelper.getString(
                    if (noResults) R.string.ordersdk_location_accuracy_settings_no_results_text
                    else R.string.ordersdk_location_accuracy_settings_text
                )
            }
            return if (noResults) ResourceHelper.getString(com.zomato.ui.android.R.string.error_try_again) else null
        }

        /**
         * Example: statusCode 0, location not off and fine permission granted gives true; any
         * nonzero status gives false without checking the rest.
         */
        fun isValidLocationMode(statusCode: Int): Boolean =
            statusCode == 0 && isLocationEnabled() && hasFineLocationPermission

        /**
         * A missing location-mode setting counts as off, because getLocationMode falls back to
         * LOCATION_MODE_OFF.
         */
        fun isLocationEnabled(): Boolean = getLocationMode() != Settings.Secure.LOCATION_MODE_OFF

        /**
         * Needs fine permission and an enabled GPS provider; coarse permission or network location
         * alone gives false.
         */
        fun isLocationAvailable(): Boolean = this.hasFineLocationPermission && isGpsProviderEnabled

        /**
         * Checked on each read against the host's application context; only ACCESS_FINE_LOCATION
         * counts.
         */
        val hasFineLocationPermission: Boolean
            get() = ContextCompat.checkSelfPermission(
                instance.host.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        fun hasFineLocationPermission(): Boolean = hasFineLocationPermission

        fun isLocationPermissionGranted(): Boolean = hasFineLocationPermission

        @get:JvmName("gpsProviderEnabledValue")
        val isGpsProviderEnabled: Boolean
            get() {
                val locationManager: LocationManager =
                    instance.host.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // getProviders(true) lists only enabled providers, so finding GPS_PROVIDER among
                // them means GPS is on.
                val providers: List<String> = locationManager.getProviders(true)
                for (provider in providers) {
                    if (provider == LocationManager.GPS_PROVIDER) {
                        return true
                    }
                }
                return false
            }

        fun isGpsProviderEnabled(): Boolean = isGpsProviderEnabled

        /**
         * Reads the system location-mode setting on each call; when the setting is missing, the
         * stack trace is printed and LOCATION_MODE_OFF is returned.
         */
        fun getLocationMode(): Int {
            try {
                return Settings.Secure.getInt(
                    instance.host.applicationContext.contentResolver,
                    Settings.Secure.LOCATION_MODE
                )
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                return Settings.Secure.LOCATION_MODE_OFF
            }
        }

        fun getVerticalAccuracy(location: Location): Float? {
            // Vertical accuracy exists on Location only from API 26 (Android O); older devices
            // give null.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) location.verticalAccuracyMeters else null
        }

        /**
         * Returns the SSID as WifiInfo reports it, without stripping quotes or checking whether
         * Wi-Fi is connected.
         */
        val wifiSsid: String
            get() {
                val wifiManager: WifiManager =
                    instance.host.applicationContext
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager
                val info: WifiInfo = wifiManager.connectionInfo
                return info.ssid
            }

        fun getCurrentSsid(): String = wifiSsid
    }
}
