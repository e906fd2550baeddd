/*
 * Gson model of the add-comment result: status, message and review id as strings, plus the comment
 * itself, which is the only field with a getter.
 */
package f.b.b.b.social.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewCommentResponse {
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("review_id")
    private String reviewId;

    @Expose
    @SerializedName("comment")
    private ReviewCommentData comment;

    public ReviewCommentData getComment() {
        return comment;
    }
}
