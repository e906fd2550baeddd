package app.location.request

import com.google.android.gms.location.LocationRequest

open class LocationRequestConfig(
    maxAttempts: Int,
    timeoutMillis: Long,
    val minAccuracy: Int,
    val maxAccuracy: Int,
    val locationValidator: LocationValidator,
    val locationCandidates: List<LocationPicker>? = null,
    val errorMessage: String,
    val forceRefresh: Boolean = false,
    /** The fused provider's priority for the request's updates. */
    val priority: Int = LocationRequest.PRIORITY_HIGH_ACCURACY
) {
    // Non-positive values fall back to the defaults
    val maxAttempts: Int = DEFAULT_ATTEMPTS.takeIf { maxAttempts <= 0 } ?: maxAttempts
    val timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS.takeIf { timeoutMillis <= 0 } ?: timeoutMillis

    companion object {

        private const val DEFAULT_ATTEMPTS = 10
        private const val DEFAULT_TIMEOUT_MILLIS = 10000L
    }
}
