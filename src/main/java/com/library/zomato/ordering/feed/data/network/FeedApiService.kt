/*
 * Declares the Retrofit endpoints for the feed: paged feed and suggestion lists, likes, post and
 * review details, review comments, and post actions. Each method is a suspend call returning a
 * Retrofit Response, so a non-2xx status comes back as an unsuccessful Response rather than an
 * exception, while transport failures still throw. create() builds an instance through
 * RetrofitHelper.
 */
package com.library.zomato.ordering.feed.data.network

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.Response

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

import f.b.b.b.social.network.model.ReviewCommentEnvelope

import java.util.HashMap

interface FeedApiService {
    /**
     * Despite its name, requestBody is not sent as a body: each of its entries becomes its own
     * query parameter next to start.
     */
    @GET("foodiewall/get")
    suspend fun fetchFeed(
        @Query("start") start: Int,
        @QueryMap requestBody: HashMap<String, String>
    ): Response<FeedAPIResponse>

    @GET("foodiewall/follow_suggestions/get")
    suspend fun getTopFoodies(
        @Query("start") start: Int,
        @Query("city_id") cityId: String?
    ): Response<FeedAPIResponse>

    @GET("feedpost/like/get_all")
    suspend fun getAllLikes(
        @Query("start") start: Int,
        @Query("post_id") postId: String?
    ): Response<FeedAPIResponse>

    @GET("post/info")
    suspend fun getPostInfo(
        @Query("post_id") postId: String?,
        @QueryMap params: HashMap<String, String>
    ): Response<FeedAPIResponse>

    /**
     * The four fields go in the form-encoded POST body, and Retrofit leaves out any field whose
     * value is null, while params stays in the query string.
     */
    @FormUrlEncoded
    @POST("edit_review_comment.json?")
    suspend fun editReviewComment(
        @Field("client_id") clientId: String?,
        @Field("review_id") reviewId: String?,
        @Field("comment_id") commentId: String?,
        @Field("comment") comment: String?,
        @QueryMap params: Map<String, String>?
    ): Response<ReviewCommentEnvelope>

    @GET("reviewcomments.json")
    suspend fun getMoreReviewComments(
        @Query("review_id") reviewId: String?,
        @Query("start") start: Int,
        @QueryMap params: Map<String, String>?
    ): Response<FeedAPIResponse>

    @GET("reviews.json/get/{review_id}")
    suspend fun getReview(
        @Path("review_id") reviewId: String?,
        @QueryMap params: Map<String, String>?
    ): Response<FeedAPIResponse>

    /**
     * actions goes out as one opaque form field, so the caller must turn the actions into a string
     * before calling.
     */
    @FormUrlEncoded
    @POST("post/actions")
    suspend fun feedPostAction(@Field("actions") actions: String?): Response<FeedPostActionResponse>

    companion object {
        fun create(): FeedApiService {
            return RetrofitHelper.createService(FeedApiService::class.java)
        }
    }
}
