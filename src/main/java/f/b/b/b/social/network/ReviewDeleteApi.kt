/*
 * Retrofit endpoint that deletes a review by POSTing to a path carrying the review id.
 */
package f.b.b.b.social.network

import com.zomato.zdatakit.userModals.ReviewDeleteResponse
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path

interface ReviewDeleteApi {
    @POST("delete_review.json/{reviewId}")
    fun deleteReview(@Path("reviewId") reviewId: String?): Call<ReviewDeleteResponse.Container?>?
}
