package app.location.core

import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Adds a confirmation step after selection; implementers still receive selected and dismissed
 * events.
 */
interface LocationConfirmListener : LocationChangeListener {
    /** Notifies that a location was confirmed. */
    fun onLocationConfirmed(location: ZomatoLocation)
}
