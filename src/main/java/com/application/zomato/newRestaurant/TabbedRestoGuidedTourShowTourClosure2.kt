/*
 * Logs a guided-tour tap as an analytics event, naming it as a background tap or a next-button tap
 * by where the user touched. The step index becomes the label, and every other field comes from
 * TourAnalytics.
 */
package com.application.zomato.newRestaurant

import app.analytics.AnalyticsTracker
import app.analytics2.SimpleEvent
import app.tour2.TourAnalytics
import com.zomato.ui.android.tour.models.NextTouch

internal class TabbedRestoGuidedTourShowTourClosure2(private val tourAnalytics: TourAnalytics) : Function2<Int, NextTouch, Unit> {

    override fun invoke(index: Int, nextTouch: NextTouch) {
        val tapEvent = SimpleEvent.builder().apply {
            // Any NextTouch other than BACKGROUND counts as a next-button tap.
            eventName = if (nextTouch == NextTouch.BACKGROUND) {
                tourAnalytics.tourBackgroundTapEvent
            } else {
                tourAnalytics.tourNextButtonEvent
            }
            label = index.toString()
            value = tourAnalytics.buttonTapType
            action = tourAnalytics.tourRestaurantPageEvent
            category = tourAnalytics.shopfrontType
        }.build()

        AnalyticsTracker.trackUserLifecycle(tapEvent)
    }
}
