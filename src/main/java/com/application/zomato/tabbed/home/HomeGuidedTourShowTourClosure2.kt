package com.application.zomato.tabbed.home

import app.analytics2.SimpleEvent
import app.home.controls.TourAnalytics

/**
 * Callback taking a tour id: it sends a page event using the skip-button event name and button-tap
 * type, labelled with the id, then calls skipOrFinishListener.
 */
class HomeGuidedTourShowTourClosure2(
    private val tourAnalytics: TourAnalytics,
    private val skipOrFinishListener: () -> Unit
) : (Int) -> Unit {
    override fun invoke(tourId: Int) {
        val builder = SimpleEvent.builder()
        builder.eventName = tourAnalytics.skipButtonEvent
        builder.value = tourAnalytics.buttonTapType
        // The label is the id in decimal; for example, 3 gives "3".
        builder.label = tourId.toString()
        tourAnalytics.sendPageEvent(builder)
        if (TourAnalytics.isGuidedTour) {
        }
        // Runs only after sendPageEvent returns, so the event is sent before the tour is skipped
        // or finished.
        skipOrFinishListener()
    }
}
