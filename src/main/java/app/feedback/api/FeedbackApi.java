/*
 * Retrofit service with one form-encoded POST to feedback.json that sends message, attachment and
 * type fields and returns a PhotoResponse call.
 */
package app.feedback.api;

import app.review.tag.model.PhotoResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedbackApi {
    @POST("feedback.json?")
    @FormUrlEncoded
    Call<PhotoResponse> sendFeedback(@Field("message") String message, @Field("attachment") String attachment, @Field("type") String type);
}
