/*
 * Observer that reports a purchase: when an emitted map has the key purchase_event, it builds a
 * ticket_confirmation event with appsflyerEnabled set and passes it to trackPurchase with the
 * whole map as extras.
 */
package app.galvotro.schedule

import androidx.lifecycle.Observer
import app.analytics5.ZAnalyticEvent
import f.c.a.a.a.analytics.trackPurchase
import androidx.fragment.app.Fragment

class TicketConfirmationObserver<T>(
    private val fragment: Fragment
) : Observer<T> {
    override fun onChanged(o: T) {
        val extras = (o as HashMap<*, *>?)

        // A null emission, or a map without the key, sends nothing; the value stored under the key
        // is never read here.
        if (extras != null && extras.containsKey("purchase_event")) {
            val event = ZAnalyticEvent.builder().apply {
                eventName = "ticket_confirmation"
                appsflyerEnabled = true
            }.build()

            @Suppress("UNCHECKED_CAST")
            trackPurchase(event, extras as HashMap<String, Any?>)
        }
    }
}
