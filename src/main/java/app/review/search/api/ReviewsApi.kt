/*
 * Declares the Retrofit call that posts a form-encoded reviews request for one restaurant, with
 * res_id and params2 on the URL and filters, postback_params and params in the body.
 */
package app.review.search.api

import com.library.zomato.ordering.data.ReviewApiResponseModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ReviewsApi {
    @FormUrlEncoded
    @POST("search/reviews.json")
    fun fetchReviews(
        @Query("res_id") resId: Int,
        @Field("filters") filters: String?,
        @Field("postback_params") postbackParams: String?,
        @FieldMap params: MutableMap<String, String>?,
        @QueryMap params2: MutableMap<String, String>?
    ): Call<ReviewApiResponseModel?>
}
