package app.dine.history.timeline.state

import com.library.zomato.ordering.home.RequestType

/**
 * page is not kept, so only requestType can be read later.
 */
sealed class RequestState {
    // page is accepted but not kept
    class RequestTypeState(page: Int, val requestType: RequestType) : RequestState()
}
