package app.location.provider

import android.location.Location
import com.google.android.gms.location.LocationRequest
import app.location.request.LocationRequestConfig
import app.location.request.LocationValidator
import app.location.provider.selection.AccuracySelector

/**
 * The validator rejects every location, so a result must come through the accuracy selector.
 * The timeout is the GPS_TIMEOUT setting, e.g. 10 s gives 10000 ms.
 */
object GpsLocationProvider : LocationRequestConfig(
    maxAttempts = 1,
    timeoutMillis = LocationConfig.gpsTimeoutSeconds * 1000L,
    minAccuracy = 0,
    maxAccuracy = 200,
    locationValidator = object : LocationValidator {
      override fun isValid(location: Location) = false
    },
    locationCandidates = listOf(AccuracySelector()),
    errorMessage = "locationNotFetchedFromSystem",
    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
)
