/*
 * Defines a single high-accuracy request through the system location manager, choosing among fixes
 * by accuracy. Both its timeout and its minimum interval come from the stored GPS timeout, so the
 * default of 10 seconds gives 10000 ms.
 */
package app.location.provider

import android.location.Location
import com.google.android.gms.location.LocationRequest
import app.location.request.LocationRequestConfig
import app.location.request.LocationValidator
import app.location.provider.selection.AccuracySelector

object GpsLocationProvider : LocationRequestConfig(
    timeoutSeconds = LocationConfig.gpsTimeoutSeconds,
    minTimeMs = LocationConfig.gpsTimeoutSeconds * 1000L,
    priority = LocationRequest.PRIORITY_HIGH_ACCURACY,
    numUpdates = 1,
    useSystemLocationManager = true,
    validator = object : LocationValidator {
      /**
       * This validator rejects every location it is given.
       */
      override fun isValid(location: Location) = false
    },
    selector = listOf(AccuracySelector()),
    timeoutErrorMessage = "locationNotFetchedFromSystem"
)
