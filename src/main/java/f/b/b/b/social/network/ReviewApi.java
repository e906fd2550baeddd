/*
 * Retrofit definitions for review endpoints. One paged GET fetches a restaurant's
 * category-filtered reviews. Two form-encoded POSTs add or delete a review comment. Each call
 * takes its ids as form fields and extra parameters from a query map, and each returns a typed
 * Call that the caller must enqueue or execute.
 */
package f.b.b.b.social.network;

import com.zomato.ui.android.snippets.network.data.ReviewsApiResponse;
import com.zomato.zdatakit.userModals.BaseResponse;

import f.b.b.b.social.network.model.ReviewCommentEnvelope;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ReviewApi {

    /**
     * The restaurant id fills the path; offset and limit page the results. Each map entry becomes
     * one additional query parameter.
     */
    @GET("reviews.json/{res_id}/category_filtered")
    Call<ReviewsApiResponse> getCategoryFilteredReviews(@Path("res_id") int restaurantId,
                                                        @Query("offset") int offset,
                                                        @Query("limit") int maxLimit,
                                                        @QueryMap Map<String, String> reviewCategories);

    /**
     * The review id goes in as an int here but as a String in the delete call. The map's entries
     * are appended to the URL as query parameters.
     */
    @FormUrlEncoded
    @POST("addreviewcomment.json?")
    Call<ReviewCommentEnvelope> addReviewComment(@Field("review_id") int reviewId, @Field("comment") String comment, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("delete_review_comment.json?")
    Call<BaseResponse.Container> deleteReviewComment(@Field("review_id") String reviewId, @Field("comment_id") String commentID, @QueryMap Map<String, String> params);
}
