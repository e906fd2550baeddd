/*
 * Sends a gold_history_chat_tap analytics event with no variables, from one shared object
 * instance.
 */
package com.application.zomato.lorneVio

import app.analytics2.AnalyticsEvent

object LorneVioTrackingHelperTrackHistoryPageChatTapClosure : () -> Unit {
    override fun invoke() {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "gold_history_chat_tap"
        builder.send()
    }
}
