/*
 * Declares the Retrofit endpoints for posting a feedback form and reading feedback details. Each
 * takes a caller-supplied path that is placed into the URL unescaped, so the whole route comes
 * from the caller.
 */
package app.gold.feedback.network;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import com.application.zomato.red.unrated.GoldFeedbackDetails;

import java.util.HashMap;
import java.util.Map;

public interface FeedbackApi {

    /**
     * Sends map as form-encoded body fields and queryMap as URL query parameters. The reply is
     * parsed into a ResponseContainer.
     */
    @FormUrlEncoded
    @POST("{path}")
    Call<FeedbackResponse2.ResponseContainer> submitFeedback(@Path(value = "path", encoded = true) String url,
                                                             @FieldMap HashMap<String, String> map,
                                                             @QueryMap Map<String, String> queryMap);

    /**
     * Takes the path and query parameters only, and parses the reply into
     * GoldFeedbackDetails.Container.
     */
    @GET("{path}")
    Call<GoldFeedbackDetails.Container> fetchFeedbackDetails(@Path(value = "path", encoded = true) String feedback_details_url,
                                                             @QueryMap Map<String, String> params);
}
