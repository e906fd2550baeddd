/*
 * Fetches a count from the shared ServiceHolder instance when invoked and sends it as a string in
 * a review drafts analysis event.
 */
package com.application.zomato.newRestaurant.tracking

import app.analytics6.ReviewEvents
import navigation.photos.ServiceHolder
import kotlinx.coroutines.CoroutineScope

class ReviewPageTrackerImplTrackDraftChangesClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing service is reported as "null"
        val count = ServiceHolder.instance?.fetchCount()
        ReviewEvents.instance.trackDraftsAnalysis("review_drafts_analysis", count.toString())
    }
}
