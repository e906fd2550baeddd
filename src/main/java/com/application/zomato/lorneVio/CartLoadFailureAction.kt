/*
 * Sends a cart load failure straight through AnalyticsEvent instead of the shared helper, so it
 * carries no SDK version.
 */
package com.application.zomato.lorneVio

import app.analytics2.AnalyticsEvent
import app.location.core.LocationController

class CartLoadFailureAction(
    private val resId: String,
    private val onlineCart: Boolean
) : () -> Unit {
    override fun invoke() {
        track()
    }

    private fun track() {
        AnalyticsEvent.builder().apply {
            eventName = "gold_special_cart_load_failed"
            variable1 = resId
            with(LocationController) {
                // Location goes into slots 8 and 9 as strings, and the online flag goes into slot
                // 10.
                putVariable(8, latitude.toString())
                putVariable(9, longitude.toString())
            }
            putVariable(10, if (onlineCart) "1" else "0")
        }.send()
    }
}
