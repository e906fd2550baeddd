/*
 * Runs the supplied end listener, then logs a passive tour-end analytics event built from
 * TourAnalytics values.
 */
package com.application.zomato.newRestaurant

import app.analytics.AnalyticsTracker
import app.analytics2.SimpleEvent
import app.tour2.TourAnalytics

internal class TabbedRestoGuidedTourShowTourClosure3(
    private val tourAnalytics: TourAnalytics,
    private val endListener: () -> Unit
) : Function0<Unit> {
    override fun invoke() {

        // The listener runs before the event is built, so if it throws, no tour-end event is
        // logged.
        endListener()

        val tapEvent = SimpleEvent.builder().apply {
            eventName = tourAnalytics.tourEndEvent
            value = tourAnalytics.passiveType
            action = tourAnalytics.tourRestaurantPageEvent
            category = tourAnalytics.shopfrontType
        }.build()

        AnalyticsTracker.trackUserLifecycle(tapEvent)
    }
}
