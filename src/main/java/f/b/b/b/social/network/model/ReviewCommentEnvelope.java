/*
 * Gson wrapper whose "response" key holds the result returned by ReviewApi.addReviewComment.
 */
package f.b.b.b.social.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewCommentEnvelope {
    @Expose
    @SerializedName("response")
    private ReviewCommentResponse response;

    public ReviewCommentResponse getResponse() {
        return response;
    }
}
