/*
 * Contract for loading one timeline page as a suspending call, with request parameters passed as
 * string key-value pairs.
 */
package app.dine.history.timeline.state

import com.library.zomato.ordering.dine.history.DineTimelinePageData
import java.util.HashMap

interface TimelineFetcher {
    suspend fun fetchTimelinePage(params: HashMap<String, String>) : DineTimelinePageData
}
