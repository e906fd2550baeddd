/*
 * Declares paged fetches of a post's likes and a city's top foodies on top of the inherited post
 * actions; create returns the FeedPeopleRepoImpl that backs it.
 */
package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

interface FeedPeopleRepo : FeedActionRepo {
    companion object {
        fun create(apiService: FeedApiService): FeedPeopleRepo = FeedPeopleRepoImpl(apiService)
    }

    suspend fun fetchAllLikes(start: Int, postId: String): Resource<FeedAPIResponse>

    suspend fun fetchTopFoodies(start: Int, cityId: String): Resource<FeedAPIResponse>
}
