/*
 * Exposes a one-shot event that carries a success message string.
 */
package app.syrorex.confirmation

import app.analytics5.SingleLiveEvent

interface StringEventSource {
    val successMessage: SingleLiveEvent<String>
}
