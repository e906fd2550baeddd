/*
 * Turns a tap on either location-screen button into an analytics event and then an action on the
 * owning HomeLocationFragment. The integer type chooses which event name is logged and which
 * fragment method runs.
 */
package com.application.zomato.tabbed.home

import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent

class ButtonClickListener(private val buttonType: Int, private val fragment: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (buttonType) {
            0->{
                val clickEvent = AnalyticsEvent.builder()
                // The fragment must be a HomeLocationFragment, or this cast throws
                // ClassCastException when the button is tapped.
                clickEvent.eventName = (fragment as HomeLocationFragment).currentLocationTappedEvent
                clickEvent.variable4 = fragment.pageId
                AnalyticsTracker.trackEvent(clickEvent.build(), "")
                // The tap is tracked first, so it is logged even if fetchLocation returns early.
                fragment.fetchLocation()
            }
            1 -> {
                val clickEvent = AnalyticsEvent.builder()
                clickEvent.eventName = (fragment as HomeLocationFragment).manualLocationTappedEvent
                clickEvent.variable4 = fragment.pageId
                AnalyticsTracker.trackEvent(clickEvent.build(), "")
                fragment.launchLocationSearch()
            }
            else ->{
                throw NullPointerException()
            }
        }
    }
}
