/*
 * Sends a no-content error message to analytics as a one-entry event and skips null or empty
 * messages.
 */
package app.analytics4

import app.analytics5.SessionManager
import app.analytics5.ZAnalyticEvent
import java.util.HashMap

object NoContentErrorHelper {

    @JvmField
    val errorExtras = HashMap<String, Any>(1)

    @JvmStatic
    fun showNoContentError(errorMessage: String?) {
        if (!errorMessage.isNullOrEmpty()) {
            errorExtras.run {
                // The shared map is cleared first so that each event carries only the current
                // message.
                clear()
                // Keeps at most 99 characters: a 150-character message is cut to its first 99, and
                // a 40-character one stays whole.
                put("NCVErrorMessage", errorMessage.substring(0, errorMessage.length.coerceAtMost(99)))
                // If the session has no api, nothing is tracked.
                SessionManager.getInstance().api?.trackEvent(
                    with(ZAnalyticEvent.builder()) {
                        this@with.firebaseEnabled = true
                        this@with.eventName = "NoContentViewSomethingWrong"
                        this@with.eventData = this@run
                        build()
                    })
            }
        }
    }
}
