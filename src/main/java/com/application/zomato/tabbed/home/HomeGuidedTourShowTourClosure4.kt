package com.application.zomato.tabbed.home

import app.analytics2.SimpleEvent
import app.home.controls.TourAnalytics

/**
 * Zero-argument callback that sends a tour-end page event with passiveSource as its value and no
 * label, then calls skipOrFinishListener.
 */
class HomeGuidedTourShowTourClosure4(
    private val tourAnalytics: TourAnalytics,
    private val skipOrFinishListener: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val builder = SimpleEvent.builder()
        builder.eventName = tourAnalytics.tourEndEvent
        builder.value = tourAnalytics.passiveSource
        tourAnalytics.sendPageEvent(builder)
        if (TourAnalytics.isGuidedTour) {
        }
        // Called after the event is sent.
        skipOrFinishListener()
    }
}
