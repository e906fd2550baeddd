package commons.network

import app.network.Callback

/**
 * Reports a failed request to the callback; without a cause a generic one is passed, so callers
 * that only know the request failed (no body, no data) still reach onFailure.
 */
fun Callback<*>.notifyFailure(throwable: Throwable? = null) {
    onFailure(throwable ?: Throwable("Request failed"))
}
