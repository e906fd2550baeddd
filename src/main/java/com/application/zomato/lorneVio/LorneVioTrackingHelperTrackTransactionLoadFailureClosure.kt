/*
 * Sends gold_special_transaction_page_load_failed with the source in variable3 and the order id in
 * variable4, each set as passed, null included.
 */
package com.application.zomato.lorneVio

import app.analytics2.AnalyticsEvent

class LorneVioTrackingHelperTrackTransactionLoadFailureClosure(
    val source: String?,
    val orderId: String?
) : () -> Unit {
    override fun invoke() {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "gold_special_transaction_page_load_failed"
        builder.variable3 = source
        builder.variable4 = orderId
        builder.send()
    }
}
