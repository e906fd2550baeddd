package app.extra.services.internal.util.text

import app.location.core.LocationConfirmListener
import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Small helpers of the gold plan page: texts that may be absent, and the location picked on its
 * location prompt.
 */
object ListUtils {
    /** The text, or "" when it is null. */
    fun orEmpty(text: String?): String = text ?: ""

    /** A location picked on the page's prompt is taken as confirmed: the page loads for it. */
    fun setLocation(listener: LocationConfirmListener, location: ZomatoLocation) {
        listener.onLocationConfirmed(location)
    }
}
