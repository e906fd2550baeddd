/*
 * Retrofit interface for post likes and follow suggestions. Each method returns an unexecuted
 * Call, and the query map adds extra query parameters alongside the fixed ones.
 */
package app.feed.post.model

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Interface holding Social related APIs
 */
interface SocialApi {

    @GET("post/like/get_all")
    fun getPostLikes(
        @Query("start") start: Int,
        @Query("post_id") postId: String,
        @QueryMap params: Map<String, String>
    ): Call<PostLikesResponse>

    @GET("foodiewall/follow_suggestions/get")
    fun getFollowSuggestions(
        @Query("count") count: Int,
        @Query("city_id") cityId: String,
        @QueryMap params: Map<String, String>
    ): Call<FollowSuggestionsResponse>
}
