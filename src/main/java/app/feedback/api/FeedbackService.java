package app.feedback.api;

import com.application.zomato.red.unrated.GoldFeedbackDetails;

import app.red.goldrating.feedback.network.response.PostFeedbackResponse;
import app.review.tag.model.FeedbackResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Sends the app feedback that the user writes on the feedback page, with the device details
 * attached; the reply's status tells whether it was accepted. The gold feedback page fetches its
 * details from, and posts to, the paths its config names.
 */
public interface FeedbackService {

    @POST("feedback.json?")
    @FormUrlEncoded
    Call<FeedbackResponse> submitFeedback(@Field("message") String message, @Field("attachment") String attachment,
                                          @Field("type") String type);

    @GET
    Call<GoldFeedbackDetails.Container> fetchFeedbackDetails(@Url String path, @QueryMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Call<PostFeedbackResponse> submitFeedback(@Url String path, @FieldMap Map<String, String> fields,
                                              @QueryMap Map<String, String> defaultParams);
}
