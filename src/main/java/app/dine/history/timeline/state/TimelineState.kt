/*
 * Timeline state with a single loaded case, which pairs the fetched page data with the request
 * type recorded as ongoing.
 */
package app.dine.history.timeline.state

import com.library.zomato.ordering.dine.history.DineTimelinePageData
import com.library.zomato.ordering.home.RequestType

sealed class TimelineState {
    class LoadedState(val pageData: DineTimelinePageData, val ongoingRequestType: RequestType) : TimelineState()
}
