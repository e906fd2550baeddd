package com.application.zomato.tabbed.home

import app.analytics2.SimpleEvent
import app.home.controls.TourAnalytics
import com.zomato.ui.android.tour.models.NextTouch

/**
 * Callback taking a tour id and a touch type: it sends one page event per tap, labelled with the
 * tour id and carrying the button-tap type. It has no listener and changes no state.
 */
class HomeGuidedTourShowTourClosure3(
    private val tourAnalytics: TourAnalytics
) : (Int, NextTouch) -> Unit {
    override fun invoke(tourId: Int, touchType: NextTouch) {
        val builder = SimpleEvent.builder()
        // NextTouch.BACKGROUND selects backgroundTapEvent, and every other NextTouch value selects
        // nextButtonEvent.
        builder.eventName = if (touchType == NextTouch.BACKGROUND) {
            tourAnalytics.backgroundTapEvent
        } else {
            tourAnalytics.nextButtonEvent
        }
        builder.value = tourAnalytics.buttonTapType
        builder.label = tourId.toString()
        tourAnalytics.sendPageEvent(builder)
    }
}
