/*
 * Declares the paged main feed fetch, keyed by start, on top of the inherited post actions; create
 * hands back a FeedRepoImpl.
 */
package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

interface FeedRepo : FeedActionRepo {
    companion object {
        fun create(apiService: FeedApiService): FeedRepo = FeedRepoImpl(apiService)
    }

    suspend fun fetchData(start: Int): Resource<FeedAPIResponse>
}
