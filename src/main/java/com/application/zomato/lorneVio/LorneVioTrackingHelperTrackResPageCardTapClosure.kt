/*
 * Sends gold_special_res_page_card_tap with the restaurant id in variable1, its city id in
 * variable2 and the subscription id in variable5; nulls are set as given.
 */
package com.application.zomato.lorneVio

import app.analytics2.AnalyticsEvent

class LorneVioTrackingHelperTrackResPageCardTapClosure(
    val resId: String?,
    val resCityId: String?,
    val subscriptionId: String?
) : () -> Unit {
    override fun invoke() {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "gold_special_res_page_card_tap"
        builder.variable1 = resId
        builder.variable2 = resCityId
        builder.variable5 = subscriptionId
        builder.send()
    }
}
