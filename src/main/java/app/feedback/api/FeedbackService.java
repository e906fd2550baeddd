package app.feedback.api;

import app.review.tag.model.FeedbackResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sends the app feedback that the user writes on the feedback page, with the device details
 * attached; the reply's status tells whether it was accepted.
 */
public interface FeedbackService {

    @POST("feedback.json?")
    @FormUrlEncoded
    Call<FeedbackResponse> submitFeedback(@Field("message") String message, @Field("attachment") String attachment,
                                          @Field("type") String type);
}
