/*
 * Retrofit service for the review screens. One GET call sends a rating with extra query pairs, and
 * another fetches tag suggestions from a URL given by the caller.
 */
package app.review.api

import com.zomato.library.garsario.reviews.api.model.PostRatingResponseData
import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ReviewApi {

    @GET("rating/landing_page")
    fun postRating(@Query("res_id") id: Int,
                   @Query("rating") rating: Int,
                   @Query("experience") experience: String,
                   @QueryMap queryMap: Map<String, String>): Call<PostRatingResponseData>

    /**
     * The whole endpoint comes from url at call time, and only the search query is added.
     */
    @GET
    fun fetchTags(@Url url: String, @Query("query") query: String): Call<ReviewSectionItem>

}
