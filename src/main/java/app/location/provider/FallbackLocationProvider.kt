/*
 * Defines a single-update, high-accuracy request with a five-second timeout and a 10000 ms minimum
 * interval. Fixes are checked by LocationValidityFilter, and the accuracy selector is listed
 * before the recency selector.
 */
package app.location.provider

import com.google.android.gms.location.LocationRequest
import app.location.provider.selection.AccuracySelector
import app.location.provider.selection.LocationValidityFilter
import app.location.provider.selection.RecencySelector
import app.location.request.LocationRequestConfig

object FallbackLocationProvider : LocationRequestConfig(
    timeoutSeconds = 5,
    minTimeMs = 10000,
    priority = LocationRequest.PRIORITY_HIGH_ACCURACY,
    numUpdates = 1,
    validator = LocationValidityFilter(),
    selector = listOf(AccuracySelector(), RecencySelector()),
    timeoutErrorMessage = "locationNotFetchedFromSystem"
)
