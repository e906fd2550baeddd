/*
 * On any successful response, clears the repository's pending rating details and saves the
 * preference flag that marks the app as rated; a failure changes nothing.
 */
package app.order.status

import app.network.Callback
import app.utils.Prefs

class AppRatingSuccessCallback(private val repository: OrderStatusRepository) : Callback<Any> {
    override fun onSuccess(response: Any) {
        repository.ratingDetails = null
        Prefs.putBoolean("fw_has_rated_app", true)
    }

    override fun onFailure(t: Throwable?) {}
}
