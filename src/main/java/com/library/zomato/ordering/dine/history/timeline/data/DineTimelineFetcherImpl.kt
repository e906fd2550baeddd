package com.library.zomato.ordering.dine.history.timeline.data

import com.library.zomato.ordering.dine.history.DineTimelinePageData

import app.dine.history.timeline.state.TimelineFetcher
import app.dine.network.DineApiService

/**
 * Forwards the query map unchanged and returns the service's page.
 */
class DineTimelineFetcherImpl(private val service: DineApiService) : TimelineFetcher {
    override suspend fun fetchTimelinePage(map: HashMap<String, String>): DineTimelinePageData {
        return service.getOrderHistory(map)
    }

}
