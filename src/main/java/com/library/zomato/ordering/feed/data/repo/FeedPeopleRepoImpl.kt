/*
 * Backs FeedPeopleRepo by inheriting the post actions from FeedActionRepoImpl and adding the likes
 * and top foodies fetches. Both pass start unchanged to the service inside safeApiCall, so any
 * exception or bad response comes back as an error Resource.
 */
package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.zomato.commons.network.Resource

class FeedPeopleRepoImpl(private val apiService: FeedApiService) : FeedActionRepoImpl(apiService), FeedPeopleRepo {

    override suspend fun fetchTopFoodies(start: Int, cityId: String): Resource<FeedAPIResponse> {
        return safeApiCall { apiService.getTopFoodies(start, cityId) }
    }

    override suspend fun fetchAllLikes(start: Int, postId: String): Resource<FeedAPIResponse> {
        return safeApiCall { apiService.getAllLikes(start, postId) }
    }
}
