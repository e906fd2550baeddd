/*
 * This coroutine body saves a timestamp, fetches a count from ServiceHolder and then sends the
 * count as an analytics event, in that order.
 */
package com.library.zomato.ordering.home

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.utils.Prefs
import kotlinx.coroutines.CoroutineScope
import navigation.photos.ServiceHolder

class HomeListFragmentTrackDraftsCountClosure : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The timestamp is stored before the fetch, so it is kept even if a later step throws.
        Prefs.putLong2("drafts_count_track_timestamp", System.currentTimeMillis())
        val count = ServiceHolder.instance?.fetchCount()
        // With no ServiceHolder instance the count is null and the text sent becomes "null".
        val countText = count.toString()
        val builder = AnalyticsEvent.builder()
        builder.eventName = "review_drafts_analysis"
        builder.variable1 = countText
        AnalyticsTracker.trackEvent(builder.build(), "")
    }
}
