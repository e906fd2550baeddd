/*
 * Gets a first location, either from the device or through a manual search. Taps go through
 * ButtonClickListener to fetchLocation or launchLocationSearch. fetchLocation either asks for the
 * fine location permission or registers as a LocationController observer and opens location
 * settings. A device fix reaches onDeviceLocation, is reverse geocoded by LocationRepositoryImpl,
 * and on success is passed to LocationController. Failures hide the spinner and show a toast.
 * startTime is shared between fetchLocation and onDeviceLocation.
 */
package com.application.zomato.tabbed.home

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.common.ActivityUtils
import app.address.network.LocationRepositoryImpl
import app.address.network.LocationResult2
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.config.token.NetworkUtils
import app.location.LocationAnalytics
import app.location.core.DeviceLocationObserver
import app.location.core.LocationController
import app.location.core.SessionIdHolder
import app.location.provider.selection.LocationValidityFilter
import app.network.Callback
import app.perf.TraceManager
import app.permission.PermissionChecker
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.zomato.commons.ZLatLng
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.progressView.ZProgressView
import com.zomato.ui.lib.atom.ZButton
import dialog.listeners.PermissionDialogs

class HomeLocationFragment : LazyStubFragment(), DeviceLocationObserver {
    /**
     * Set when a device fetch starts, and subtracted in onDeviceLocation to get the geocode
     * event's duration.
     */
    var startTime: Long = 0L
    /**
     * ButtonClickListener and the tracking helpers read these names, so changing one changes the
     * logged event name.
     */
    val pageLoadedEvent = "LocationPermissionPageLoaded"
    val currentLocationTappedEvent = "LocationPermissionCurrentLocationTapped"
    val manualLocationTappedEvent = "LocationPermissionManualLocationTapped"
    val geoCodeFetchedEvent = "LocationPermissionGeoCodeAPIFetched"
    val geoCodeFailedEvent = "LocationPermissionGeoCodeAPIFailed"

    override fun shouldShowZalvorixInFragment() = false

    override fun getLayoutResourceId() = R.layout.fragment_home_location

    override fun onViewInflated(view: View, bundle: Bundle?) {
        // Type 0 leads to the current-location path and type 1 to the manual-search path in
        // ButtonClickListener.
        requireView().findViewById<ZButton>(R.id.use_location_button).setOnClickListener(ButtonClickListener(0, this))
        requireView().findViewById<ZButton>(R.id.select_manually).setOnClickListener(ButtonClickListener(1, this))
        AnalyticsTracker.trackEvent(AnalyticsEvent.builder().apply { eventName = pageLoadedEvent; variable4 = pageId }.build(), "")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The search screen starts as soon as the fragment is created, before the view exists.
        // launchLocationSearch does nothing if no activity is attached.
        launchLocationSearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregisters so that LocationController no longer calls onDeviceLocation or
        // onLocationError after the view is gone. Both of those reach requireView through
        // setLoading.
        LocationController.getInstance().removeObserver(this)
    }

    /**
     * Read on every access, so each event carries whatever session id SessionIdHolder holds at
     * that moment, possibly null.
     */
    val pageId: String?
        get() = SessionIdHolder.getSessionId()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results can arrive after the fragment is detached, and both fetchLocation and the dialog
        // need an attached fragment.
        if (!isAdded) {
            return
        }
        // Only request code 3 is handled here, and any other code is ignored.
        if (requestCode == 3) {
            // An empty grantResults array counts as denied. A first entry of 0 equals
            // PackageManager.PERMISSION_GRANTED.
            if (grantResults.size != 0 && grantResults[0] == 0) {
                // Permission granted
                AnalyticsTracker.trackEvent(AnalyticsEvent.builder().apply { eventName = "LocationPermissionGrantedEvent"; variable1 = HomeLocationFragment::class.java.canonicalName }.build(), "")
                fetchLocation()
            } else if (permissions.size != 0 && !ActivityUtils.isActivityInvalid(activity)) {
                // Permission denied - explain the need for the permission
                PermissionDialogs.requestPermissionFromFragment(PermissionChecker.PermissionRequest(permissions[0], activity, ResourceHelper.getString(R.string.perm_request_msg)), this, requestCode, true,
                    object : PermissionDialogs.PermissionCallback {
                        override fun onDialogDismissed() {}

                        // Cancelling the explanation dialog falls back to manual search. The other
                        // dialog callbacks do nothing.
                        override fun onDialogCancelled() {
                            this@HomeLocationFragment.launchLocationSearch()
                        }

                        override fun onSettingsOpened() {}

                        override fun onRetryClicked() {
                        }

                        override fun onPermissionDenied() {}
                    })
            }
        }
    }

    fun fetchLocation() {
        if (!isAdded) {
            return
        }

        // Captured once so the non-null activity is used throughout. A null activity ends the call
        // with nothing tracked.
        val activity = activity ?: return

        // Without the location permission, ask for it; otherwise start fetching the location
        if (!LocationController.hasFineLocationPermission()) {
            val clickEvent = AnalyticsEvent.builder().apply {
                eventName = "LocationPermissionPromptShownEvent"
                variable1 = HomeLocationFragment::class.java.canonicalName
            }.build()
            AnalyticsTracker.trackEvent(clickEvent, "")
            // No observer is registered on this branch, so a fix can only follow a later
            // fetchLocation call, such as the one made after a grant.
            PermissionChecker.requestLocationPermission(activity)
        } else {
            // Both traces share one name. LocationValidityFilter.reportTrace later reports it as
            // true on a fix or false on an error.
            TraceManager.startTrace(LOCATION_DETECTION_NEW_INSTALL)
            JumboPerfTrace.startTrace(LOCATION_DETECTION_NEW_INSTALL)
            startTime = System.currentTimeMillis()

            // Add a location listener to get the Location or track failures
            LocationController.getInstance().addObserver(this)

            LocationController.getInstance().openLocationSettings(activity)

            // Show loading while the location is being fetched
            if (LocationController.hasFineLocationPermission()) setLoading(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!isAdded) {
            return
        }

        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            1 -> {
                // RESULT_OK runs fetchLocation again, which adds the observer and calls
                // openLocationSettings again.
                if (resultCode == RESULT_OK) {
                    fetchLocation()
                } else if (LocationController.isValidLocationMode(resultCode)) {
                    LocationController.getInstance().restartDeviceLocationFetch()
                } else if (resultCode == RESULT_CANCELED) {
                    // The user refused to enable GPS, so forward to the location search activity
                    LocationController.getInstance().removeObserver(this)
                    launchLocationSearch()
                    setLoading(false)
                } else {
                    // Any other result only clears the spinner and leaves the observer registered.
                    setLoading(false)
                }
            }
        }
    }

    override fun onDeviceLocation(deviceLocation: Location) {
        // Example: a startTime of 1000 and a fix at 3500 give 2500 ms, which is sent as variable
        // 17 on success.
        val timeTaken = System.currentTimeMillis() - startTime

        LocationValidityFilter.reportTrace(LOCATION_DETECTION_NEW_INSTALL, true)

        // Accuracy is cut to whole metres by toInt, and the fix time is sent as its
        // epoch-millisecond string.
        LocationRepositoryImpl().fetchLocationFromLatLng(ZLatLng(
            deviceLocation.latitude,
            deviceLocation.longitude),
            0,
            true,
            true,
            deviceLocation.accuracy.toInt(),
            deviceLocation.time.toString(),
            true,
            0,
            false,
            null,
            null,
            null,
            null,
            null,
            object : Callback<LocationResult2> {
                override fun onSuccess(data: LocationResult2) {
                    val locationResult: LocationResult2 = data as LocationResult2
                    // The response can arrive after detach, and returning here keeps requireView
                    // in setLoading from being reached.
                    if (!isAdded) {
                        return
                    }
                    // Success needs four things: isSuccess, a response, a status of exactly
                    // "success" and a non-null location. Missing any one leads to a failure event
                    // and onFailure.
                    if (locationResult.isSuccess) {
                        if (locationResult.response != null) {
                            val locationFromLatLng = locationResult.response?.location
                            if (locationResult.response?.status == "success" && locationFromLatLng != null) {
                                trackSuccessfulGeoCode(deviceLocation, locationFromLatLng, timeTaken)
                                // Passes the resolved location on with APP_LAUNCH as the source.
                                // The spinner is not cleared on this path.
                                LocationController.getInstance().updateLocationWithListener(
                                    locationFromLatLng,
                                    null,
                                    LocationSearchSource.APP_LAUNCH.source,
                                    false
                                )
                                return
                            } else {
                                // The title is preferred here, and the status is used when the
                                // title is null.
                                trackGeoCodeFailure(locationResult.errorMessage, locationResult.response?.title ?: locationResult.response?.status)

                                // Reset location and show error
                                onFailure(null)
                                return
                            }
                        }
                    }

                    // Reached when isSuccess is false or the response is null.
                    trackGeoCodeFailure(locationResult.errorMessage, locationResult.response?.title)
                    onFailure(null)
                }

                override fun onFailure(t: Throwable?) {
                    if (!isAdded) {
                        return
                    }

                    // Set IsLoading to false and show error in toaster
                    setLoading(false)

                    showLocationError()
                }
            })

        // Removed as soon as the request is issued, so one observed fix leads to at most one
        // geocode request.
        LocationController.getInstance().removeObserver(this)
    }

    fun showLocationError() {
        // With a network available, the message says the place could not be identified. Without
        // one, the can-not-fetch message is shown.
        val errorText =
            if (NetworkUtils.isNetworkAvailable(ZomatoApp.instance.applicationContext)) ResourceHelper.getString(
                R.string.onboarding_pincode_location_unable_to_identify
            )
            else ResourceHelper.getString(R.string.onboarding_pincode_location_can_not_fetch)
        Toast.makeText(
            context, errorText, Toast.LENGTH_SHORT).show()
    }

    override fun onLocationError(reason: String?) {
        // Reports the trace started in fetchLocation as failed, then clears loading and
        // unregisters, as the geocode failure path does.
        LocationValidityFilter.reportTrace(LOCATION_DETECTION_NEW_INSTALL, false)
        setLoading(false)
        showLocationError()
        LocationController.getInstance().removeObserver(this)
    }

    /**
     * Uses requireView, so it throws once the view is gone. The async callers check isAdded, or
     * rely on onDestroyView removing the observer.
     */
    fun setLoading(isLoading: Boolean) {
        val progress = requireView().findViewById<ZProgressView?>(R.id.progress)
        progress?.visibility = if (isLoading) View.VISIBLE else View.GONE
        requireView().findViewById<ZButton?>(R.id.use_location_button)?.isClickable = !isLoading
        // While loading, the button has no text and cannot be clicked, so the spinner is the only
        // feedback.
        requireView().findViewById<ZButton>(R.id.use_location_button).text =
            if (isLoading) null else ResourceHelper.getString(R.string.use_current_location)
    }

    /**
     * Starts LocationController's search with a fixed configuration that uses NO_LOCATION as the
     * source and EXTERNAL results. Without an attached activity, nothing happens.
     */
    fun launchLocationSearch(optionalZomatoLocation: ZomatoLocation? = null) {
        val activity = activity ?: return

        val config = LocationSearchActivityStarterConfig(
            SearchType.DEFAULT, false, false, false, false, null, null, null, null,
            LocationSearchSource.NO_LOCATION, null, false, false, false, false, ResultType.EXTERNAL, false, null, null, false,
            null, false, null, null, false
        )

        LocationController.getInstance().start(
            activity,
            config
        )
    }

    fun trackGeoCodeFailure(errorMessage: String?, title: String?) {
        // A failure event carries the page id, the error message and the title or status that the
        // caller passes in.
        AnalyticsTracker.trackEvent(LocationAnalytics.createBaseEvent().apply {
            eventName = geoCodeFailedEvent
            variable4 = pageId
            variable5 = errorMessage
            variable6 = title
        }.build(), "")
    }

    companion object {
        private const val LOCATION_DETECTION_NEW_INSTALL = "LOCATION_DETECTION_NEW_INSTALL"
    }

    /**
     * The numbered variables carry place, address and entity ids plus the raw fix data. Missing
     * place fields and a null location id become empty strings, and variable 17 holds the
     * fix-to-geocode time.
     */
    private fun trackSuccessfulGeoCode(deviceLocation: Location, location: ZomatoLocation, durationInMilli: Long) {
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = geoCodeFetchedEvent
                variable4 = pageId
                variable5 = location.place?.placeId ?: ""
                variable6 = location.place?.placeType ?: ""
                putVariable(7, location.place?.placeCellId ?: "")
                putVariable(8, location.addressId.toString())
                putVariable(9, location.locationId?.toString() ?: "")
                putVariable(10, location.entityId.toString())
                putVariable(11, location.entityType)
                putVariable(13, deviceLocation.time.toString())
                putVariable(14, deviceLocation.accuracy.toString())
                putVariable(15, deviceLocation.altitude.toString())
                putVariable(16, LocationController.getVerticalAccuracy(deviceLocation).toString())
                putVariable(17, durationInMilli.toString())
            }
            .build()

        AnalyticsTracker.trackEvent(event, "")
    }
}
