/*
 * Backs FeedRepo, reusing the post actions from FeedActionRepoImpl and fetching the feed through
 * safeApiCall. Each call sends start with freshly built tracking params, and any exception or
 * unsuccessful response becomes an error Resource.
 */
package com.library.zomato.ordering.feed.data.repo

import app.feed.tracking.placeTrackingParams
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.zomato.commons.network.Resource

class FeedRepoImpl(private val apiService: FeedApiService) : FeedActionRepoImpl(apiService), FeedRepo {

    override suspend fun fetchData(start: Int): Resource<FeedAPIResponse> {
        return safeApiCall {
            apiService.fetchFeed(
                start,
                placeTrackingParams()
            )
        }
    }
}
