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
    val priority: Int = LocationRequest.PRIORITY_HIGH_ACCURACY,
    /** The shortest time between two updates that the request asks for. */
    val minTimeMs: Long = 0L,
    /** The fix comes from the platform's location manager (its GPS provider) instead of the fused provider. */
    val useSystemLocationManager: Boolean = false
) {
    /**
     * The request as the providers state it: a timeout in seconds, a number of updates, a validator
     * and the pickers that choose among the updates, and the message for a request that ends empty.
     */
    constructor(
        timeoutSeconds: Int,
        minTimeMs: Long,
        priority: Int,
        numUpdates: Int,
        useSystemLocationManager: Boolean = false,
        validator: LocationValidator,
        selector: List<LocationPicker>?,
        timeoutErrorMessage: String
    ) : this(numUpdates, timeoutSeconds * 1000L, 0, 0, validator, selector, timeoutErrorMessage, false,
        priority, minTimeMs, useSystemLocationManager)

    // Non-positive values fall back to the defaults
    val maxAttempts: Int = DEFAULT_ATTEMPTS.takeIf { maxAttempts <= 0 } ?: maxAttempts
    val timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS.takeIf { timeoutMillis <= 0 } ?: timeoutMillis

    companion object {

        private const val DEFAULT_ATTEMPTS = 10
        private const val DEFAULT_TIMEOUT_MILLIS = 10000L
    }
}
