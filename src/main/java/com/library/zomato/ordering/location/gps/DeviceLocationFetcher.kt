/*
 * Gets one device location for a LocationView. It reads the last known fix and, when that fix
 * fails config.locationValidator, listens for updates until a fix passes, config.maxAttempts
 * rejected fixes are buffered, or config.timeoutMillis elapses. The platform GPS provider is used
 * when config.useSystemLocationManager is set; otherwise the fused provider is used after a
 * location settings check that may show a resolution dialog. Control runs from
 * requestLocationSettings to fetchLastLocation to processLocation to startUpdates, and stopUpdates
 * and timeoutRunnable end the request. The locations buffer is shared by all of these and is
 * cleared whenever a result or error is delivered.
 */
package com.library.zomato.ordering.location.gps

import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.location.core.LocationController
import app.location.core.LocationDefaults
import app.location.request.LocationRequestConfig
import app.location.request.LocationView
import navigation.photos.ServiceHolder
import app.common.ActivityUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import java.util.ArrayList

internal class DeviceLocationFetcher(
    private val config: LocationRequestConfig,
    private val communicator: LocationView
) : LifecycleObserver {

    /**
     * Used only when systemLocationManager is null; every fused call below sits behind that check.
     */
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(communicator.getContext())
    /**
     * Rejected fixes waiting for deliverBestLocation; once its size reaches config.maxAttempts the
     * request ends.
     */
    private val locations: MutableList<Location> = ArrayList(config.maxAttempts)
    /**
     * Spreads about maxAttempts fixes over the timeout: timeoutMillis 10000 and maxAttempts 5 give
     * a 2000 ms interval and a 1000 ms fastest interval.
     */
    private val locationRequest: LocationRequest = LocationRequest().apply {
        val interval = config.timeoutMillis / config.maxAttempts
        setInterval(interval)

        val fastestInterval = (config.timeoutMillis / config.maxAttempts) / 2
        setFastestInterval(fastestInterval)
        setPriority(config.priority)
    }

    /**
     * Created with the looper of the constructing thread, it only ever runs timeoutRunnable.
     */
    private val handler: Handler = Handler()
    /**
     * True from startUpdates(true) until stopUpdates(true); the process lifecycle callbacks act
     * only while it is set.
     */
    private var isTracking: Boolean = false
    /**
     * Fused updates enter processLocation with canStart false, so a fix arriving here never starts
     * updates again.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            if (locationResult != null) {
                // stop at the first location that finishes the request
                locationResult.locations.forEach {
                    if (processLocation(it, false)) {
                        return
                    }
                }
            }
        }
    }

    /**
     * Compared with LocationController.getLocationMode() in the settings failure handler; nothing
     * in this class reassigns it.
     */
    private var retryCount = RETRY_COUNT

    /** The platform's location manager, for a request that asks for it (its GPS provider). */
    private val systemLocationManager: LocationManager? =
        if (config.useSystemLocationManager) communicator.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager? else null

    /**
     * GPS provider updates take the same path as the fused callback, with canStart false.
     */
    private val systemLocationListener = LocationListener { location -> processLocation(location, false) }

    init {
        // With forceRefresh the fetcher watches the process lifecycle from construction, so
        // updates can pause while the app is in the background.
        if (config.forceRefresh) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }

    /**
     * Restarts with trackStart false, which leaves isTracking and the observer as they are; the
     * timeout is posted again, so a resumed request gets a full timeoutMillis.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onProcessResume() {
        if (isTracking) {
            startUpdates(false)
        }
    }

    /**
     * Removes updates and the pending timeout but keeps isTracking set, so the next ON_RESUME
     * restarts them.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onProcessStop() {
        if (isTracking) {
            stopUpdates(false)
        }
    }

    /**
     * Starts a fetch. The system manager path skips the settings check; otherwise the device
     * settings are checked against locationRequest and success goes straight to fetchLastLocation.
     */
    fun requestLocationSettings(activity: Activity) {
        if (systemLocationManager != null) {
            // The platform's GPS provider: a fix where it is on and allowed, else no location, as at the timeout.
            if (LocationController.hasFineLocationPermission() && LocationController.isGpsProviderEnabled()) {
                // Location is on: home's floating video need not start another fetch for it.
                LocationDefaults.locationEnabled = true
                fetchLastLocation()
            } else {
                communicator.hideLocation()
            }
            return
        }
        val settings = LocationSettingsRequest.Builder().apply {
            locationRequest?.let { addLocationRequest(it) }
        }.build()

        val task = LocationServices.getSettingsClient(communicator.getContext()).checkLocationSettings(settings)
        task.addOnSuccessListener {
            fetchLastLocation()
        }
        task.addOnFailureListener { exception ->
            if (retryCount == LocationController.getLocationMode() && LocationController.hasFineLocationPermission() && LocationController.isLocationEnabled()) {
                fetchLastLocation()
            } else if (exception is ResolvableApiException) {
                try {
                    communicator.showLoading()
                    // The count lives in LocationDefaults rather than in this fetcher, so it keeps
                    // growing across fetchers and is sent with the event.
                    LocationDefaults.requestCount++
                    val event = AnalyticsEvent.builder()
                    event.eventName = "retry_requested"
                    event.variable1 = "retry_requested_after_exception"
                    event.variable2 = LocationDefaults.requestCount.toString()
                    AnalyticsTracker.track(event.build(), "")
                    if (!ActivityUtils.isActivityInvalid(activity)) {
                        val navigator = ServiceHolder.instance
                        // The resolution dialog is shown while no navigator is enabled or at most
                        // 20 requests have been made; for example the 21st request with an enabled
                        // navigator opens location search instead. config.maxAccuracy is the
                        // request code the activity gets back.
                        if (navigator == null || !navigator.isEnabled() || LocationDefaults.requestCount <= 20) {
                            exception.startResolutionForResult(activity, config.maxAccuracy)
                        } else {
                            LocationController.getNavigator().start(
                                activity,
                                LocationSearchActivityStarterConfig(
                                    showDetectCurrentLocation = false,
                                    showUserSavedLocations = false,
                                    source = LocationSearchSource.NO_LOCATION,
                                    showAddAddress = false
                                )
                            )
                            LocationDefaults.locationEnabled = true
                            val limitEvent = AnalyticsEvent.builder()
                            limitEvent.eventName = "retry_requested"
                            limitEvent.variable1 = "retry_requested_limit_reached"
                            AnalyticsTracker.track(limitEvent.build(), "")
                        }
                    }
                } catch (error: IntentSender.SendIntentException) {
                    communicator.showError(error.message.orEmpty())
                    locations.clear()
                }
            } else {
                communicator.showError(exception.message.orEmpty())
                locations.clear()
            }

        }
    }

    /**
     * Clears the buffer so each fetch starts empty, then passes the last known fix with canStart
     * true, the only call that may start updates. A null fix is not buffered but still leads to
     * updates.
     */
    @SuppressLint("MissingPermission")
    private fun fetchLastLocation() {
        communicator.hideLoading()

        locations.clear()

        if (systemLocationManager != null) {
            processLocation(systemLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER), true)
            return
        }
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            processLocation(location, true)
        }
    }

    /**
     * False once the buffer holds maxAttempts fixes; with maxAttempts 3, three rejected fixes end
     * the request.
     */
    private fun needsMoreLocations(): Boolean = locations.size < config.maxAttempts

    /**
     * Takes the first non-null pick from the candidates in order; a null candidate list, or every
     * candidate returning null, shows config.errorMessage. The buffer is cleared either way.
     */
    private fun deliverBestLocation() {
        val bestLocation = config.locationCandidates?.firstNotNullOfOrNull { it.pickBestLocation(locations) }

        if (bestLocation != null) {
            communicator.showLocation(bestLocation)
            locations.clear()
        } else {
            communicator.showError(config.errorMessage)
            locations.clear()
        }
    }

    /**
     * Returns true when the request is finished. A valid fix stops updates and is shown at once;
     * otherwise the fix is buffered. With maxAttempts 3, a rejected last known fix gives size 1
     * and starts updates, and the second rejected update brings it to 3 and delivers the best one.
     */
    @Suppress("ComplexMethod")
    private fun processLocation(location: Location?, canStart: Boolean): Boolean {
        val validationResult = location != null && config.locationValidator.isValid(location)
        return when {
            validationResult -> {
                stopUpdates()
                location?.let {
                    communicator.showLocation(location)
                    locations.clear()
                }
                true
            }
            needsMoreLocations() -> {
                location?.let { locations.add(it) }
                when {
                    needsMoreLocations() && canStart -> startUpdates()
                    !needsMoreLocations() -> {
                        stopUpdates()
                        deliverBestLocation()
                        return true
                    }
                }
                false
            }
            else -> {
                // Reached when the buffer was already full before this fix; the fix is dropped and
                // only the buffered ones are judged.
                stopUpdates()
                deliverBestLocation()
                true
            }
        }
    }

    /**
     * trackStart false comes only from ON_RESUME; a new request sets isTracking and, with
     * forceRefresh, observes the process lifecycle.
     */
    @SuppressLint("MissingPermission")
    private fun startUpdates(trackStart: Boolean = true) {
        if (trackStart) {
            if (config.forceRefresh) {
                ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            }
            isTracking = true
        }
        // Fused updates expire after timeoutMillis, matching the timeout posted below.
        locationRequest.setExpirationDuration(config.timeoutMillis)
        if (systemLocationManager != null) {
            systemLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, config.minTimeMs, 0f,
                systemLocationListener, Looper.getMainLooper())
        } else {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        }
        // Runs timeoutRunnable unless a stopUpdates call removes it first.
        handler.postDelayed(timeoutRunnable, config.timeoutMillis)
    }

    /**
     * stopTracking false, used only by ON_STOP, pauses updates while keeping the request live for
     * ON_RESUME; otherwise the lifecycle observer is removed too.
     */
    private fun stopUpdates(stopTracking: Boolean = true) {
        if (stopTracking) {
            isTracking = false
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        }
        if (systemLocationManager != null) {
            systemLocationManager.removeUpdates(systemLocationListener)
        } else {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Ends a request that ran out of time. Buffered fixes go through deliverBestLocation; with
     * none, the last known fix is shown without validation. The location is hidden when there is
     * no fix or when location is off or not permitted.
     */
    @SuppressLint("MissingPermission")
    private val timeoutRunnable = Runnable {
        stopUpdates()

        if (locations.isNotEmpty()) {
            deliverBestLocation()
        } else {
            val locationController = LocationController
            if (systemLocationManager != null) {
                systemLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let {
                    communicator.showLocation(it)
                } ?: communicator.hideLocation()
            } else if (locationController.isLocationEnabled() && locationController.hasFineLocationPermission()) {
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location ->
                        location?.let {
                            communicator.showLocation(it)
                            locations.clear()
                        } ?: run {
                            communicator.hideLocation()
                        }
                    }
            } else {
                communicator.hideLocation()
            }
        }
    }

    companion object {
        private const val RETRY_COUNT = Int.MIN_VALUE
    }
}
