package com.library.zomato.ordering.feed.data.network

import retrofit2.http.Field as c
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.POST as o
import retrofit2.http.GET as f_2
import retrofit2.http.Path as s
import retrofit2.http.Query as t
import retrofit2.http.QueryMap as u
import retrofit2.Response as y

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

import f.b.b.b.social.network.model.ReviewCommentEnvelope

import java.util.HashMap

/**
 * Feed and review endpoints; create() builds the instance through RetrofitHelper, so every method
 * shares that helper's client setup.
 */
interface FeedApiService {
    /**
     * start is the paging offset; FeedAPIResponse returns hasMore and start for asking for the
     * next page.
     */
    @f_2("foodiewall/get")
    suspend fun fetchFeed(
        @t("start") start: Int,
        @u requestBody: HashMap<String, String>
    ): y<FeedAPIResponse>

    @f_2("foodiewall/follow_suggestions/get")
    suspend fun getTopFoodies(
        @t("start") start: Int,
        @t("city_id") cityId: String?
    ): y<FeedAPIResponse>

    @f_2("feedpost/like/get_all")
    suspend fun getAllLikes(
        @t("start") start: Int,
        @t("post_id") postId: String?
    ): y<FeedAPIResponse>

    @f_2("post/info")
    suspend fun getPostInfo(
        @t("post_id") postId: String?,
        @u params: HashMap<String, String>
    ): y<FeedAPIResponse>

    @e
    @o("edit_review_comment.json?")
    suspend fun editReviewComment(
        @c("client_id") clientId: String?,
        @c("review_id") reviewId: String?,
        @c("comment_id") commentId: String?,
        @c("comment") comment: String?,
        @u params: Map<String, String>?
    ): y<ReviewCommentEnvelope>

    @f_2("reviewcomments.json")
    suspend fun getMoreReviewComments(
        @t("review_id") reviewId: String?,
        @t("start") start: Int,
        @u params: Map<String, String>?
    ): y<FeedAPIResponse>

    /**
     * The review id is placed inside the path rather than sent as a separate field.
     */
    @f_2("reviews.json/get/{review_id}")
    suspend fun getReview(
        @s("review_id") reviewId: String?,
        @u params: Map<String, String>?
    ): y<FeedAPIResponse>

    /**
     * All actions go as one String, so callers must serialize the action list to text before
     * calling.
     */
    @e
    @o("post/actions")
    suspend fun feedPostAction(@c("actions") actions: String?): y<FeedPostActionResponse>

    companion object {
        fun create(): FeedApiService {
            return RetrofitHelper.createService(FeedApiService::class.java)
        }
    }
}
