package app.location.provider

import com.google.android.gms.location.LocationRequest
import app.location.provider.selection.AccuracySelector
import app.location.provider.selection.LocationValidityFilter
import app.location.provider.selection.RecencySelector
import app.location.request.LocationRequestConfig

/**
 * Fixed 5 s timeout. Accuracy is tried first, then recency among the same candidates.
 */
object FallbackLocationProvider : LocationRequestConfig(
    maxAttempts = 1,
    timeoutMillis = 5000,
    minAccuracy = 0,
    maxAccuracy = 200,
    locationValidator = LocationValidityFilter(),
    locationCandidates = listOf(AccuracySelector(), RecencySelector()),
    errorMessage = "locationNotFetchedFromSystem",
    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
)
